package app.coroutine;

import app.coroutinecontext.ExecutionContext;
import app.runtime.UnitResult;

/**
 * A coroutine that runs as soon as it is started.
 */
public final class ActiveCoroutine extends BaseCoroutine<UnitResult> {
    public ActiveCoroutine(ExecutionContext context, boolean active) {
        super(context);
    }
}
