package app.coroutine;

import app.scheduler.WorkerScheduler;

import kotlinx.coroutines.Dispatchers;

/**
 * The dispatcher a start adds when its context has none.
 */
public final class DispatcherRegistry {
    public static final WorkerScheduler defaultDispatcher = new WorkerScheduler(Dispatchers.getDefault());

    private DispatcherRegistry() {
    }
}
