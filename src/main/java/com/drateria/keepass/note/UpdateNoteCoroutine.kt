/*
 * Saves form edits to an existing note and loads a stored note into the form, both through the
 * note DAO for the fragment's noteId. updateNote reads the stored row, overwrites its fields from
 * the form, writes it back, clears the form and then switches to NoteFragment.
 */
package com.drateria.keepass.note

import android.view.View
import com.drateria.keepass.note.db.NoteDatabase

internal suspend fun CreateNoteFragment.updateNote() {
    // Without an attached context nothing is read or saved.
    val context = context ?: return

    // Reading the stored row first keeps any column not assigned below at its stored value.
    val note = NoteDatabase.getInstance(context).noteDao().getNoteById(noteId)
    note.title = etNoteSubTitle.text.toString()
    note.description = etNoteDesc.text.toString()
    note.imagePath = imagePath
    note.webLink = webLink
    note.category = category
    note.priority = priority
    note.color = color

    NoteDatabase.getInstance(context).noteDao().update(note)

    etNoteSubTitle.setText("")
    etNoteDesc.setText("")

    layoutImage.visibility = View.GONE
    imgNote.visibility = View.GONE
    tvWebLink.visibility = View.GONE

    replaceFragment(NoteFragment.newInstance())
}

/**
 * Fills the form from the stored note with this fragment's noteId; nothing happens without a
 * context.
 */
internal suspend fun CreateNoteFragment.loadNote() {
    val context = context ?: return
    showNote(NoteDatabase.getInstance(context).noteDao().getNoteById(noteId))
}
