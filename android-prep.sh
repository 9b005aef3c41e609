#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) right after maven-dependency-plugin
# has copied every AAR dependency into target/aars/. Each is unzipped to target/aar/<name>/, then:
#  1. puts each AAR's classes.jar (and libs/*.jar) into target/classes, so kotlinc, javac and
#     surefire see them (Maven puts no AAR on a class path);
#  2. links src/main/res + every AAR's res/ with Debian's aapt against API 29 framework-res.apk:
#     target/generated-sources/aapt/**/R.java for the app package and every library package,
#     and target/resources.ap_ (binary resources for Robolectric);
#  3. writes com/android/tools/test_config.properties (as the Android Gradle plugin would) into
#     target/test-classes, which tells Robolectric where the APK and the manifest are.
set -euo pipefail
base="$(cd "$(dirname "$0")" && pwd)"
target="${1:-$base/target}"
framework=/usr/share/android-framework-res/framework-res.apk
manifest="$base/src/main/AndroidManifest.xml"

if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$framework" ]; then
  echo "android-prep.sh: needs Debian's aapt, android-framework-res and unzip: apt-get install -y aapt android-framework-res unzip" >&2
  exit 1
fi

mkdir -p "$target/classes" "$target/generated-sources/aapt" "$target/test-classes/com/android/tools"

res_args=(-S "$base/src/main/res")   # app first: on a clash the first -S wins
packages=()
rm -rf "$target/aar" && mkdir -p "$target/aar"
for file in "$target"/aars/*.aar; do
  aar="$target/aar/$(basename "$file" .aar)"
  unzip -qo "$file" -d "$aar"
  if [ -d "$aar/res" ]; then
    # AARs are built for aapt2; three things in them that aapt (v1) rejects are rewritten:
    #  values: <id name="x"/>                           -> <item type="id" name="x"/>
    #  values: <attr format="float" name="android:alpha"/> -> <attr name="android:alpha"/>
    #  other XML: a forward reference "@id/x"           -> "@+id/x"
    find "$aar/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name=#<item type="id" name=#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
    find "$aar/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes"; fi
  done
  # a library needs its own R class when it has resources (non-empty R.txt)
  if [ -s "$aar/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)")
    if [ -d "$aar/res" ]; then res_args+=(-S "$aar/res"); fi
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" "${res_args[@]}" -I "$framework" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/aapt" -F "$target/resources.ap_"

app_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$manifest
android_custom_package=$app_package
PROPS
