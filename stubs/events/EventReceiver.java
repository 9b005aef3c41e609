// Stand-in for Firebase's com.google.firebase.events.EventHandler (not on Maven Central).
package events;

public interface EventReceiver {
    void receive(PublishedEvent event);
}
