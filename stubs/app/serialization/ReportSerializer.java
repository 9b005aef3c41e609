// Stand-in for Firebase Crashlytics' CrashlyticsReportJsonTransform (not on Maven Central): its
// encoder writes an event as JSON text.
package app.serialization;

import org.json.JSONObject;

import app.model.CrashReport;

public final class ReportSerializer {
    public static final Encoder encoder = new Encoder();

    public static final class Encoder {
        public String encode(Object value) {
            CrashReport.Session.Event event = (CrashReport.Session.Event) value;
            return "{\"timestamp\":" + event.timestamp + ",\"type\":" + JSONObject.quote(event.type) + "}";
        }
    }
}
