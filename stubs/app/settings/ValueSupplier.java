// Stand-in for the Supplier interface of Play services' measurement flags (not on Maven Central).
package app.settings;

public interface ValueSupplier {
    Object getSettings();
}
