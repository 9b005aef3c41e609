// Stand-in for Firebase Crashlytics' SettingsProvider (not on Maven Central): hands out the
// settings in force.
package app.config;

public interface ConfigProvider {
    ConfigController.Settings getSettings();
}
