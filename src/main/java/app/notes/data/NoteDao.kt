package app.notes.data

import androidx.lifecycle.LiveData

/**
 * Access to the Notes table. Kotlin, because callers pass named arguments (markNote).
 */
interface NoteDao {
    /** Every note, newest first. */
    fun getAllNotes(): LiveData<List<NoteEntity>>

    suspend fun getNoteById(id: Int): NoteEntity

    suspend fun insert(note: NoteEntity)

    suspend fun update(note: NoteEntity)

    suspend fun deleteById(id: Int)

    suspend fun markNote(ID: Int, favorite: Boolean)
}
