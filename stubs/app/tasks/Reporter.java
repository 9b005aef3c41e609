// Stand-in for Firebase Crashlytics' ReportQueue (not on Maven Central): only its forced send of
// the queued reports, which returns once they are sent.
package app.tasks;

public interface Reporter {
    void sendBlocking();
}
