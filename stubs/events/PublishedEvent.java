// Stand-in for Firebase's com.google.firebase.events.Event (not on Maven Central): what was
// published.
package events;

public final class PublishedEvent {
    public final Object payload;

    public PublishedEvent(Object payload) {
        this.payload = payload;
    }
}
