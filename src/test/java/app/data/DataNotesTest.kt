/*
 * Runs the note DAO against a fresh Room database under Robolectric. It inserts two notes and
 * checks that getAllNotes lists them newest first. It reads one note back, changes it through
 * update and markNote, checks the result, and deletes it, after which only the other note is
 * listed.
 */
package app.data

import app.notes.data.NoteEntity
import com.drateria.keepass.note.db.NoteDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataNotesTest {
    init { NoteDatabase.instance = null } // a fresh database file, not one an earlier test left open
    private val dao = NoteDatabase.getInstance(RuntimeEnvironment.getApplication()).noteDao()

    @After
    fun closeDatabase() {
        NoteDatabase.instance?.close()
        NoteDatabase.instance = null
    }

    /**
     * The value set as date on the entity is read back as dateTime below.
     */
    private fun note(title: String) = NoteEntity().apply {
        this.title = title
        description = "text of $title"
        date = "01 01 2024"
        color = "#171C26"
        favorite = false
    }

    @Test
    fun notesAreInsertedListedNewestFirstChangedMarkedAndDeleted() {
        runBlocking {
            dao.insert(note("first"))
            dao.insert(note("second"))
        }
        val listed = dao.getAllNotes().awaitValue { it.size == 2 }
        assertEquals(listOf("second", "first"), listed.map { it.title })
        // Newest first, so index 1 is the note titled "first".
        val id = listed[1].id

        val stored = runBlocking { dao.getNoteById(id) }
        assertEquals(listOf("text of first", "01 01 2024", "#171C26"), listOf(stored.description, stored.dateTime, stored.color))

        // The fetched entity is changed in place and passed to update, so its own id selects the
        // row.
        stored.title = "changed"
        stored.imagePath = "/img.png"
        runBlocking {
            dao.update(stored)
            // markNote changes only the favourite. The title and image path come from the update
            // before it.
            dao.markNote(ID = id, favorite = true)
        }
        val changed = runBlocking { dao.getNoteById(id) }
        assertEquals(listOf("changed", "/img.png"), listOf(changed.title, changed.imagePath))
        assertEquals(true, changed.favorite)

        runBlocking { dao.deleteById(id) }
        // After the delete, the list holds only "second".
        assertEquals(listOf("second"), dao.getAllNotes().awaitValue { it.size == 1 }.map { it.title })
    }
}
