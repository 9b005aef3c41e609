/*
 * Shortens stack traces longer than 1024 elements by running the given trimmers in turn. If the
 * result is still too long, it is passed to a FallbackStackTraceTrimmer made in the constructor.
 */
package app.stacktrace;

import app.support.FallbackStackTraceTrimmer;

public final class StackTraceTrimmerChain implements StackTraceTrimmer {

    public final StackTraceTrimmer[] trimmers;
    public final FallbackStackTraceTrimmer defaultTrimmer;

    public StackTraceTrimmerChain(final StackTraceTrimmer... trimmers) {
        super();
        this.trimmers = trimmers;
        this.defaultTrimmer = new FallbackStackTraceTrimmer();
    }

    @Override
    public final StackTraceElement[] trim(final StackTraceElement[] stackTraceElements) {

        final int STACK_TRACE_SIZE_TARGET = 1024;

        // Traces of 1024 elements or fewer come back as the same array, with no trimmer run.
        if (stackTraceElements.length <= STACK_TRACE_SIZE_TARGET) {
            return stackTraceElements;
        }
        StackTraceElement[] trimmedStackTraceElements = stackTraceElements;

        for ( StackTraceTrimmer trimmer : this.trimmers) {
            // The loop stops as soon as the latest result fits, so later trimmers are skipped; an
            // empty trimmer list leaves the input as it is.
            if (trimmedStackTraceElements.length <= STACK_TRACE_SIZE_TARGET){
                break;
            }
            trimmedStackTraceElements = trimmer.trim(stackTraceElements);
        }
        return (
                trimmedStackTraceElements.length > STACK_TRACE_SIZE_TARGET ? 
                this.defaultTrimmer.trim(trimmedStackTraceElements) :
                trimmedStackTraceElements
            );
    }
}
