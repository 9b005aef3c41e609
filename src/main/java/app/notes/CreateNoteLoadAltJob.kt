/*
 * If the fragment has a context, passes its noteId and isFavorite to the note DAO's markNote;
 * otherwise nothing happens.
 */
package app.notes

import com.drateria.keepass.note.CreateNoteFragment
import com.drateria.keepass.note.db.NoteDatabase

object CreateNoteLoadAltJob {

    suspend operator fun CreateNoteFragment.invoke() {
        context?.apply {
            NoteDatabase.getDatabase(this).getNoteDao().markNote(
                ID = noteId, favorite = isFavorite
            )
        }
    }
}
