package app.coroutinecontext;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

/**
 * The key under which a context holds its dispatcher.
 */
public final class ContinuationHandler {
    private ContinuationHandler() {
    }

    public static final class Key {
        public static final CoroutineContext.Key<ContinuationInterceptor> INSTANCE = ContinuationInterceptor.Key;

        private Key() {
        }
    }
}
