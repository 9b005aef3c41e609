package com.drateria.keepass.note

import android.view.View
import com.drateria.keepass.note.db.NoteDatabase

internal suspend fun CreateNoteFragment.updateNote() {
    // Nothing is saved when the fragment is detached and has no context.
    val context = context ?: return

    // The stored note is overwritten field by field, so fields not assigned below keep their
    // stored values.
    val note = NoteDatabase.getInstance(context).noteDao().getNoteById(noteId)
    note.title = etNoteSubTitle.text.toString()
    note.description = etNoteDesc.text.toString()
    note.imagePath = imagePath
    note.webLink = webLink
    note.category = category
    note.priority = priority

    NoteDatabase.getInstance(context).noteDao().update(note)

    etNoteSubTitle.setText("")
    etNoteDesc.setText("")

    layoutImage.visibility = View.GONE
    imgNote.visibility = View.GONE
    tvWebLink.visibility = View.GONE

    replaceFragment(NoteFragment.newInstance())
}
