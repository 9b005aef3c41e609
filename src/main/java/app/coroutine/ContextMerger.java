package app.coroutine;

import app.coroutinecontext.ExecutionContext;

/**
 * Adds a start's own context to its scope's; the flag says whether the coroutine is new and is not
 * read.
 */
public final class ContextMerger {
    private ContextMerger() {
    }

    public static ExecutionContext merge(ExecutionContext scopeContext, ExecutionContext added, boolean isNewCoroutine) {
        return scopeContext.plus(added);
    }
}
