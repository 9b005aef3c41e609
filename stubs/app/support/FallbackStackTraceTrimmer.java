// Stand-in for Firebase Crashlytics' MiddleOutStrategy(1024) (not on Maven Central): a trace over
// 1024 frames keeps its first 512 and its last 512 frames.
package app.support;

import app.stacktrace.StackTraceTrimmer;

public final class FallbackStackTraceTrimmer implements StackTraceTrimmer {
    private static final int MAX_FRAMES = 1024;

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= MAX_FRAMES) {
            return stackTrace;
        }
        int backHalf = MAX_FRAMES / 2;
        int frontHalf = MAX_FRAMES - backHalf;
        StackTraceElement[] trimmed = new StackTraceElement[MAX_FRAMES];
        System.arraycopy(stackTrace, 0, trimmed, 0, frontHalf);
        System.arraycopy(stackTrace, stackTrace.length - backHalf, trimmed, frontHalf, backHalf);
        return trimmed;
    }
}
