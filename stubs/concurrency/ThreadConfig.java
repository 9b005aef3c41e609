// Stand-in for firebase-common's CustomThreadFactory (package-private, not on Maven Central): the
// priority and the strict-mode policy its threads run with.
package concurrency;

import android.os.StrictMode;

public final class ThreadConfig {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadConfig(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
