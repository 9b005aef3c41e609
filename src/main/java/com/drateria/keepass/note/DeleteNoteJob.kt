package com.drateria.keepass.note

import com.drateria.keepass.note.db.NoteDatabase

class DeleteNoteJob(val fragment:CreateNoteFragment) {

    /**
     * When the fragment has no context, nothing is deleted and no navigation happens.
     */
    suspend operator fun invoke(){
        val context = fragment.context
        context?.run {
            NoteDatabase.getInstance(this).noteDao().deleteById(fragment.noteId)
            fragment.replaceFragment(NoteFragment.newInstance())
        }
    }
}
