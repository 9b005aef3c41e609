package app.coroutine;

import app.coroutinecontext.ExecutionContext;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

/**
 * A coroutine of the hand-expanded starts: start runs the block in its context through kotlinx,
 * at once for mode 1 and when its job is started for mode 2.
 */
public abstract class BaseCoroutine<T> {
    public final ExecutionContext context;
    public Job job;

    protected BaseCoroutine(ExecutionContext context) {
        this.context = context;
    }

    public final void start(int mode, Object receiver, Function2 block) {
        job = BuildersKt.launch(GlobalScope.INSTANCE, context.context,
                mode == 2 ? CoroutineStart.LAZY : CoroutineStart.DEFAULT, block);
    }
}
