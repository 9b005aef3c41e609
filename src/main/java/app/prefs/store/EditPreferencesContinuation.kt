/*
 * Copies these preferences into a mutable instance, runs the suspending transform on that copy and
 * returns the changed copy.
 */
package app.prefs.store

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal suspend fun Preferences.editPreferences(
    transform: suspend MutablePreferences.() -> Unit
): MutablePreferences {

    return this.toMutablePreferences().apply { transform() }
}
