/*
 * Tests TimedCompletionListener.onComplete. A failure goes straight to the ResultCallback. On
 * success the Reporter runs, the listener waits a bounded time for it, and then it sets the
 * TaskResult as the result. sends counts Reporter runs, and the callback keeps the last result and
 * the last exception in fields.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import core.TaskResult;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import tasks.ResultCallback;

public class TimedCompletionListenerTest {
    private final AtomicInteger sends = new AtomicInteger();
    private Object result;
    private Exception failure;
    private final ResultCallback callback = new ResultCallback() {
        @Override public void setResult(Object r) { result = r; }
        @Override public void setException(Exception e) { failure = e; }
    };

    @Test
    public void aFailureGoesToTheCallbackAtOnce() {
        Exception error = new Exception("down");
        // A non-null error skips the Reporter entirely and sets no result.
        new TimedCompletionListener(sends::incrementAndGet, callback, true, new TaskResult()).onComplete(error);
        assertSame(error, failure);
        assertNull(result);
        assertEquals(0, sends.get());
    }

    @Test
    public void aSuccessForcesTheSendThenSetsTheResult() {
        TaskResult report = new TaskResult();
        long start = System.nanoTime();
        new TimedCompletionListener(sends::incrementAndGet, callback, true, report).onComplete(null);
        // A Reporter that returns at once must not cost the full wait; under one second shows
        // there is no fixed delay.
        assertTrue(System.nanoTime() - start < 1_000_000_000L);
        assertEquals(1, sends.get());
        assertSame(report, result);
    }

    @Test
    public void theWaitForAStuckSendEndsAfterTwoSeconds() {
        CountDownLatch stuck = new CountDownLatch(1);
        // A Reporter that blocks until the latch is released, which happens only after the timing
        // is taken.
        Reporter hanging = () -> {
            try {
                stuck.await();
            } catch (InterruptedException ignored) {
            }
        };
        long start = System.nanoTime();
        // onComplete returns while the Reporter is still blocked, so the Reporter runs on another
        // thread and the wait is bounded.
        new TimedCompletionListener(hanging, callback, true, new TaskResult()).onComplete(null);
        long millis = (System.nanoTime() - start) / 1_000_000;
        // Releases the blocked Reporter so its thread does not stay waiting.
        stuck.countDown();
        // The 1900 to 3000 ms window allows for timer slack around the two-second wait.
        assertTrue(millis + " ms", millis >= 1900 && millis < 3000);
        assertTrue(result instanceof TaskResult);
    }
}
