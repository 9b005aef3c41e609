// Stand-in for an R8-merged Runnable of the app's build (not part of the fragment library), kind 8
// only, the one built: Firebase Crashlytics' forced send of the queued reports on its own thread,
// which then counts the waiting latch down.
package androidx.fragment.app;

import java.util.concurrent.CountDownLatch;

import app.tasks.Reporter;

public final class p0_2 implements Runnable {
    private final Reporter reporter;
    private final CountDownLatch latch;

    public p0_2(Object target, int kind, Object argument) {
        this.reporter = (Reporter) target;
        this.latch = (CountDownLatch) argument;
    }

    @Override
    public void run() {
        try {
            reporter.sendBlocking();
        } finally {
            latch.countDown();
        }
    }
}
