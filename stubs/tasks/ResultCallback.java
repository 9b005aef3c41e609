// Stand-in for Play services' TaskCompletionSource (not on Maven Central): receives the outcome of
// a task, either its result or its failure.
package tasks;

public interface ResultCallback {
    void setResult(Object result);

    void setException(Exception exception);
}
