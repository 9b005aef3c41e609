package app.scheduler;

import app.coroutinecontext.ExecutionContext;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A context that is one dispatcher.
 */
public final class WorkerScheduler extends ExecutionContext {
    public WorkerScheduler(CoroutineDispatcher dispatcher) {
        super(dispatcher);
    }
}
