/*
 * Tests SingleProcessDataStore built from a reader lambda and a writer lambda. A first collect
 * reads, updateData writes once and the new value is served afterwards, and read and write
 * exceptions reach the caller. A failed read is not repeated to a later collector.
 * PreferenceStoreWrapper with editPreferences edits a copy and returns a value that rejects
 * further changes.
 */
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.preferencesOf
import app.prefs.store.PreferenceStoreWrapper
import app.prefs.store.editPreferences
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

// Robolectric host: Kotlin probes android.os.Build, which must not load outside the sandbox.
@RunWith(RobolectricTestRunner::class)
class DataStoreTest {

    @Test
    fun dataIsReadOnFirstCollectAndFollowsUpdates() = runBlocking {
        val written = mutableListOf<String>()
        // The reader always returns "stored", and the writer appends each written value to the
        // written list.
        val store = SingleProcessDataStore({ "stored" }, { value: String -> written += value })

        assertEquals("stored", store.data.first())
        // updateData returns the new value.
        assertEquals("stored!", store.updateData { "$it!" })
        assertEquals("stored!", store.data.first())
        // Exactly one write happened, carrying the updated value.
        assertEquals(listOf("stored!"), written)
    }

    @Test
    fun readAndWriteFailuresAreRethrown() {
        // This reader throws on every call.
        val unreadable = SingleProcessDataStore<String>({ throw IOException("unreadable") }, {})
        val read = assertThrows(IOException::class.java) { runBlocking { unreadable.data.first() } }
        assertEquals("unreadable", read.message)
        // a later collect drops the old failure and waits for the (slow) read it asks for
        var reads = 0
        val flaky = SingleProcessDataStore({
            // With the post-increment, only the first call sees 0 and throws. Later calls wait 300
            // ms and then return.
            if (reads++ == 0) throw IOException("once")
            delay(300)
            "read again"
        }, {})
        assertThrows(IOException::class.java) { runBlocking { flaky.data.first() } }
        assertEquals("read again", runBlocking { flaky.data.first() })

        // The reader succeeds but the writer always throws, so updateData must rethrow the
        // writer's exception with its message.
        val unwritable = SingleProcessDataStore({ "old" }, { _: String -> throw IOException("full") })
        val write = assertThrows(IOException::class.java) {
            runBlocking { unwritable.updateData { "new" } }
        }
        assertEquals("full", write.message)
    }

    @Test
    fun preferencesUpdateIsImmutableAndEditCopies() = runBlocking {
        val count = intPreferencesKey("count")
        val original = preferencesOf(count to 1)
        // The reader always returns original, so any value other than 1 served later comes from
        // the store's last update.
        val store = PreferenceStoreWrapper(SingleProcessDataStore({ original }, {}))

        // editPreferences runs the block on a mutable copy of the current preferences.
        val updated = store.updateData { prefs -> prefs.editPreferences { this[count] = 2 } }

        assertEquals(2, updated[count])
        assertEquals(1, original[count]) // the edit worked on a copy
        // The cast must succeed, or this would be a ClassCastException. The returned preferences
        // must then reject writes with IllegalStateException.
        assertThrows(IllegalStateException::class.java) { (updated as MutablePreferences)[count] = 3 }
        // The reader would give 1, so 2 shows that data serves the updated value.
        assertEquals(2, store.data.first()[count])
    }
}
