// Stand-in for the Google data transport's TransportScheduleCallback (not on Maven Central): told
// when a scheduled report has been handed on, with the error or null.
package callbacks;

public interface CompletionListener {
    void onComplete(Exception exception);
}
