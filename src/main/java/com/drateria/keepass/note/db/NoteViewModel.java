/*
 * Holds the note list for a screen: the constructor reaches the shared database through the
 * Application and keeps the DAO's getAllNotes LiveData for the ViewModel's whole life.
 */
package com.drateria.keepass.note.db;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.notes.data.NoteDao;
import app.notes.data.NoteEntity;

import java.util.List;

public final class NoteViewModel extends AndroidViewModel {
    public final LiveData<List<NoteEntity>> notes;

    public NoteViewModel(Application application) {
        super(application);
        final NoteDao noteDao = NoteDatabase.companion.getInstance(application).noteDao();

        notes = noteDao.getAllNotes();
    }
}
