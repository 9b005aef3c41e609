/*
 * Declares a single method that takes a stack trace array and returns a trimmed array.
 */
package app.stacktrace;

public interface StackTraceTrimmer {
    public abstract StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
