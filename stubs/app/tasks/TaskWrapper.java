// Stand-in for WorkManager's SerialExecutor task (restricted, not public API): what DispatchRunnable
// kind 0 tells when its task has finished, so the next queued one can start.
package app.tasks;

public final class TaskWrapper {
    public interface Completable {
        void finish();
    }
}
