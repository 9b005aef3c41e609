// Stand-in for Firebase Crashlytics' Utils.TIMEOUT_EXECUTOR (not on Maven Central): the executor
// for continuations of timed waits. Its thread starts with the first task.
package core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
