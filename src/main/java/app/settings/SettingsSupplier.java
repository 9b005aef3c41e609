/*
 * Shared singleton ValueSupplier. Its getSettings returns the result of the call chain on d9.l.
 */
package app.settings;

import com.google.android.gms.internal.measurement.d9;

import java.util.List;

public final class SettingsSupplier implements ValueSupplier {
    public static final SettingsSupplier INSTANCE = new SettingsSupplier();

    @Override // measurement.ValueSupplier
    public final Object getSettings() {
        List list = FlagDefinitions.all;
        return d9.l.a().B();
    }
}
