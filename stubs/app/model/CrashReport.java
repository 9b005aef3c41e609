// Stand-in for Firebase Crashlytics' CrashlyticsReport model (not on Maven Central): only a
// session's event, with its time and type.
package app.model;

public final class CrashReport {
    public static final class Session {
        public static final class Event {
            public final long timestamp;
            public final String type;

            public Event(long timestamp, String type) {
                this.timestamp = timestamp;
                this.type = type;
            }
        }
    }
}
