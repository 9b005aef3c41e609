/*
 * Builds a NoteEntity from the fields of a CreateNoteFragment, inserts it into the note database,
 * clears the form and navigates to a new NoteFragment.
 */
package com.drateria.keepass.note

import android.view.View
import com.drateria.keepass.note.db.NoteDatabase
import app.notes.data.NoteEntity

class SaveNoteJob(val fragment:CreateNoteFragment) {
    suspend operator fun invoke(){
        val note = NoteEntity()
        note.title = fragment.etNoteSubTitle.text.toString()
        note.description= fragment.etNoteDesc.text.toString()
        note.image = fragment.imagePath
        note.webLink = fragment.webLink
        note.date = fragment.date
        note.favorite = fragment.favorite
        note.color = fragment.color


        val context = fragment.context
        // A null context means a detached fragment; the function returns without inserting, and
        // the form is left untouched.
        context?.run {
            NoteDatabase.getInstance(this).noteDao().insert(note)
        }?:  return


        // Inputs are cleared and the image and link views are hidden only after the insert has
        // completed.
        fragment.etNoteSubTitle.setText("")
        fragment.etNoteDesc.setText("")
        fragment.layoutImage.visibility = View.GONE
        fragment.imgNote.visibility = View.GONE
        fragment.tvWebLink.visibility = View.GONE
        fragment.replaceFragment(NoteFragment.newInstance())

    }
}
