// Stand-in for Firebase Crashlytics' app-quality sessions subscriber (not on Maven Central). The
// event store only keeps a reference to it.
package app.reporting;

public final class SessionTracker {
}
