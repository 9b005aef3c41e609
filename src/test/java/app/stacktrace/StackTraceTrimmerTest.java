/*
 * Tests StackTraceTrimmerChain on long traces. A trace of up to 1024 frames is returned unchanged.
 * A longer one goes to each trimmer in turn until one result has at most 1024 frames. If none
 * does, a fallback keeps the first 512 and the last 512 frames.
 */
package app.stacktrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class StackTraceTrimmerTest {
    private final List<Integer> calls = new ArrayList<>();

    /**
     * Each frame has its own method name and line, and each is a distinct object, so assertSame
     * can tell where a frame ended up.
     */
    private static StackTraceElement[] trace(int frames) {
        StackTraceElement[] trace = new StackTraceElement[frames];
        for (int i = 0; i < frames; i++) {
            trace[i] = new StackTraceElement("C", "m" + i, "C.java", i);
        }
        return trace;
    }

    /**
     * A trimmer that logs its id in calls and keeps at most keep leading frames.
     */
    private StackTraceTrimmer trimmer(int id, int keep) {
        return t -> {
            calls.add(id);
            return java.util.Arrays.copyOf(t, Math.min(keep, t.length));
        };
    }

    @Test
    public void aTraceOf1024FramesComesBackAsItIs() {
        StackTraceElement[] trace = trace(1024);
        // At exactly 1024 frames the same array comes back and no trimmer is called.
        assertSame(trace, new StackTraceTrimmerChain(trimmer(1, 10)).trim(trace));
        assertEquals(0, calls.size());
    }

    @Test
    public void a1025FrameTraceGoesThroughTheTrimmersThenTheFallback() {
        StackTraceElement[] trace = trace(1025);
        // Both trimmers keep min(2000, 1025) = 1025 frames, which is still too long, so the
        // fallback runs.
        StackTraceElement[] kept = new StackTraceTrimmerChain(trimmer(1, 2000), trimmer(2, 2000)).trim(trace);
        assertEquals(List.of(1, 2), calls);
        assertEquals(1024, kept.length);
        // Worked example: the fallback drops only trace[512]. Indices 0 to 511 stay in place, and
        // 513 to 1024 shift down by one, giving 512 + 512 = 1024 frames.
        assertSame(trace[511], kept[511]);
        assertSame(trace[513], kept[512]);
        assertSame(trace[1024], kept[1023]);
    }

    @Test
    public void theFirstShortEnoughResultEndsTheChain() {
        StackTraceElement[] kept = new StackTraceTrimmerChain(trimmer(1, 100), trimmer(2, 10)).trim(trace(1025));
        // 100 frames is within the limit, so trimmer 2 is never called.
        assertEquals(List.of(1), calls);
        assertEquals(100, kept.length);
    }
}
