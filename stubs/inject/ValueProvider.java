// Stand-in for Firebase's com.google.firebase.inject.Provider (not on Maven Central).
package inject;

public interface ValueProvider {
    Object get();
}
