// Stand-in for a Play services measurement flag holder (obfuscated d9 in the app's build, not on
// Maven Central): l is the shared holder, a() its flags, and B() one flag, at its default value.
package com.google.android.gms.internal.measurement;

public final class d9 {
    public static final d9 l = new d9();
    private final Flags flags = new Flags();

    public Flags a() {
        return flags;
    }

    public static final class Flags {
        /** The flag's value; it starts at its default, off. */
        public Boolean value = Boolean.FALSE;

        public Boolean B() {
            return value;
        }
    }
}
