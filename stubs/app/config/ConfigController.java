// Stand-in for Firebase Crashlytics' SettingsController (not on Maven Central): keeps the settings
// in force, here the session limits it was built with.
package app.config;

public final class ConfigController implements ConfigProvider {
    private final Settings settings;

    public ConfigController(int maxEvents) {
        this.settings = new Settings(new SessionLimits(maxEvents));
    }

    @Override
    public Settings getSettings() {
        return settings;
    }

    public static final class Settings {
        public final SessionLimits sessionLimits;

        public Settings(SessionLimits sessionLimits) {
            this.sessionLimits = sessionLimits;
        }
    }

    public static final class SessionLimits {
        /** How many event files a session keeps. */
        public final int maxEvents;

        public SessionLimits(int maxEvents) {
            this.maxEvents = maxEvents;
        }
    }
}
