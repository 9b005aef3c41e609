/*
 * Forwards a completion to a ResultCallback. A non-null exception goes to setException. Otherwise,
 * if awaitResult is set, it starts a thread that runs p0_2 with the target and a latch, and waits
 * at most two seconds for that latch. The stored TaskResult is then passed to setResult, whether
 * or not the latch reached zero in time.
 */
package app.tasks;

import androidx.fragment.app.p0_2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import core.ExecutorHolder;
import core.TaskResult;

import callbacks.CompletionListener;

import tasks.ResultCallback;

public final class TimedCompletionListener implements CompletionListener {
    public final Reporter target;
    public final ResultCallback callback;
    public final boolean awaitResult;
    public final TaskResult executor;

    public TimedCompletionListener(Reporter target, ResultCallback callback, boolean awaitResult, TaskResult executor) {
        this.target = target;
        this.callback = callback;
        this.awaitResult = awaitResult;
        this.executor = executor;
    }

    @Override
    public final void onComplete(Exception exception) {
        Reporter target = this.target;
        // This throws NullPointerException right away if target is null.
        target.getClass();
        ResultCallback callback = this.callback;
        if (exception != null) {
            callback.setException(exception);
            // Returning here means a failed task never also receives a result.
            return;
        }

        if (this.awaitResult) {
            CountDownLatch latch = new CountDownLatch(1);
            new Thread(new p0_2(target, 8, latch)).start();
            TimeUnit unit = TimeUnit.SECONDS;
            ExecutorService executor = ExecutorHolder.executor;
            // Waits up to two seconds, ignoring interrupts, then restores the interrupt flag
            boolean interrupted = false;
            try {
                // Keeping a fixed deadline means each interrupt only shortens the next wait, so
                // the total never goes past two seconds. await returns on release or on timeout,
                // and the loop exits either way.
                long nanos = unit.toNanos(2L);
                long deadline = System.nanoTime() + nanos;
                long remaining = nanos;
                while (true) {
                    try {
                        latch.await(remaining, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException ignored) {
                        interrupted = true;
                        remaining = deadline - System.nanoTime();
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }

        // executor here is the TaskResult field, because the local ExecutorService only exists
        // inside the if block.
        callback.setResult(executor);
    }
}
