/*
 * Gives the app one Room database for notes, stored in the file "notes.db", and hands out its
 * NoteDao. Both static entry points, getInstance and getDatabase, end in Companion.getInstance,
 * which builds the database on the first call and returns that same object afterwards.
 */
package com.drateria.keepass.note.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.notes.data.NoteDao;

import java.util.Objects;

public abstract class NoteDatabase extends RoomDatabase {
    public static NoteDatabase instance;

    public abstract NoteDao noteDao();

    public NoteDao getNoteDao() {
        return noteDao();
    }

    public static NoteDatabase getInstance(Context context) {
        return companion.getInstance(context);
    }

    public static NoteDatabase getDatabase(Context context) {
        return companion.getInstance(context);
    }

    public final static Companion companion = new Companion();
    public final static class Companion {
        /**
         * Synchronized, so two threads that arrive together cannot build two databases. Room keeps
         * only the first caller's context; contexts passed on later calls are ignored.
         */
        public final synchronized NoteDatabase getInstance(Context context) {
            if (NoteDatabase.instance == null) {
                // Room builds the abstract class by instantiating its NoteDatabase_Impl subclass.
                NoteDatabase.instance = (NoteDatabase) Room.databaseBuilder(context, NoteDatabase.class, "notes.db").build();
            }
            return Objects.requireNonNull(NoteDatabase.instance);
        }
    }

}
