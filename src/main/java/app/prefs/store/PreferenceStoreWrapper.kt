/*
 * Adapts a SingleProcessDataStore of preferences to the DataStore interface. Reads go straight to
 * the delegate's flow. Each update runs the caller's transform and converts its result with
 * toPreferences before the delegate stores it.
 */
package app.prefs.store

import androidx.datastore.core.DataStore
import app.datastore.SingleProcessDataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

internal class PreferenceStoreWrapper(
    delegate: SingleProcessDataStore<Preferences>
) : DataStore<Preferences> {

    /**
     * The field has the DataStore supertype, so the constructor's SingleProcessDataStore must
     * implement DataStore.
     */
    private val delegate: DataStore<Preferences> = delegate

    override val data: Flow<Preferences>
        get() = delegate.data

    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
        return delegate.updateData { prefs: Preferences ->
            // The transformed value must not be mutated once it is handed back to the store
            transform(prefs).toPreferences()
        }
    }
}
