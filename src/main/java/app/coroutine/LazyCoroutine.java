package app.coroutine;

import app.coroutinecontext.ExecutionContext;
import app.runtime.UnitResult;

import kotlin.jvm.functions.Function2;

/**
 * A coroutine that runs its block only once its job is started.
 */
public final class LazyCoroutine extends BaseCoroutine<UnitResult> {
    public LazyCoroutine(ExecutionContext context, Function2 block) {
        super(context);
    }
}
