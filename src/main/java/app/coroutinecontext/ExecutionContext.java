package app.coroutinecontext;

import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine context under the name the hand-expanded coroutine starts use; it hands on to
 * kotlinx's CoroutineContext.
 */
public class ExecutionContext {
    public final CoroutineContext context;

    public ExecutionContext(CoroutineContext context) {
        this.context = context;
    }

    public final Object get(CoroutineContext.Key<?> key) {
        return context.get(key);
    }

    public final ExecutionContext plus(ExecutionContext other) {
        return new ExecutionContext(context.plus(other.context));
    }
}
