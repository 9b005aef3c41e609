/*
 * Singleton wrapper of Kotlin's EmptyCoroutineContext; adding it with plus leaves the other
 * context's elements unchanged.
 */
package app.coroutinecontext;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * The context that holds nothing.
 */
public final class EmptyExecutionContext extends ExecutionContext {
    public static final EmptyExecutionContext INSTANCE = new EmptyExecutionContext();

    private EmptyExecutionContext() {
        super(EmptyCoroutineContext.INSTANCE);
    }
}
