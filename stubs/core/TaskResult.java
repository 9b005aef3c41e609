// Stand-in for Firebase Crashlytics' CrashlyticsReportWithSessionId (not on Maven Central): the
// report a send task completes with.
package core;

public final class TaskResult {
}
