/*
 * Deletes the note whose id the given CreateNoteFragment holds and then shows a new NoteFragment.
 * Because it implements a suspend function taking a CoroutineScope, the object itself can be
 * launched as a coroutine block.
 */
package com.drateria.keepass.note

import com.drateria.keepass.note.db.NoteDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DeleteNoteJob(val fragment:CreateNoteFragment) : suspend (CoroutineScope) -> Unit {

    /** The form Java launches as a coroutine block; the continuation is not used. */
    constructor(fragment: CreateNoteFragment, completion: Continuation<*>?) : this(fragment)

    /**
     * The scope is ignored; this only forwards to the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke(){
        val context = fragment.context
        // If the fragment is detached, the context is null and neither the delete nor the
        // navigation happens.
        context?.run {
            NoteDatabase.getInstance(this).noteDao().deleteById(fragment.noteId)
            fragment.replaceFragment(NoteFragment.newInstance())
        }
    }
}
