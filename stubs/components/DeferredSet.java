// Stand-in for Firebase components' LazySet (package-private, not on Maven Central): providers wait
// in pendingProviders until the set is resolved; afterwards their values go to resolvedValues.
package components;

import java.util.Set;

import inject.ValueProvider;

public final class DeferredSet {
    public Set<Object> resolvedValues;
    public final Set<ValueProvider> pendingProviders;

    public DeferredSet(Set<ValueProvider> pendingProviders) {
        this.pendingProviders = pendingProviders;
    }
}
