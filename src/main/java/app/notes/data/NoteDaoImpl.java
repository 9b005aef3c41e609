/*
 * Reads and writes the Notes table through Room for NoteDao's callers. Each suspend method wraps
 * its SQL in a Callable that CoroutinesRoom.execute runs and resumes the continuation with. The
 * writes pass true and also open an explicit transaction. bindNote and readNote share one column
 * order (id, sub_title, date_time, note_text, img_path, web_link, color, favorite), so inserts,
 * updates and reads agree. getAllNotes returns LiveData that Room re-queries whenever Notes
 * changes, so observers get a fresh list after each write.
 */
package app.notes.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of NoteDao for the Notes table, in the shape of PassDao_Impl.
 */
public final class NoteDaoImpl implements NoteDao {
    /**
     * Shared by every statement and query below; its invalidation tracker drives getAllNotes.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<NoteEntity> __insertionAdapterOfNote;
    public final EntityDeletionOrUpdateAdapter<NoteEntity> __updateAdapterOfNote;
    /**
     * SharedSQLiteStatement compiles its SQL once and hands the same statement out again after
     * release, so acquire and release must pair up.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteById;
    public final SharedSQLiteStatement __preparedStmtOfMarkNote;

    public NoteDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfNote = new EntityInsertionAdapter<NoteEntity>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) lets a new note (id 0) take the next AUTOINCREMENT id.
                return "INSERT OR REPLACE INTO `Notes` (`id`,`sub_title`,`date_time`,`note_text`,`img_path`,`web_link`,`color`,`favorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NoteEntity note) {
                // Fills slots 1 to 8, matching the eight placeholders of the insert.
                bindNote(statement, note);
            }
        };
        this.__updateAdapterOfNote = new EntityDeletionOrUpdateAdapter<NoteEntity>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Notes` SET `id` = ?,`sub_title` = ?,`date_time` = ?,`note_text` = ?,`img_path` = ?,`web_link` = ?,`color` = ?,`favorite` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NoteEntity note) {
                bindNote(statement, note);
                // Slot 9 is the WHERE id; slot 1 sets the same id back, so the row keeps its key.
                statement.bindLong(9, note.id);
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Notes WHERE id = ?";
            }
        };
        this.__preparedStmtOfMarkNote = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE Notes SET favorite = ? WHERE id = ?";
            }
        };
    }

    /**
     * Binds the eight columns in table order; a null String or Boolean is bound as NULL.
     */
    static void bindNote(SupportSQLiteStatement statement, NoteEntity note) {
        // Slot 1 is bound even for id 0; the insert SQL turns 0 into NULL.
        statement.bindLong(1, note.id);
        String[] texts = {note.title, note.dateTime, note.description, note.imagePath, note.webLink, note.color};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] == null) {
                statement.bindNull(i + 2);
            } else {
                // Index i + 2 maps the array onto slots 2 to 7: title goes to 2, color to 7.
                statement.bindString(i + 2, texts[i]);
            }
        }
        if (note.favorite == null) {
            statement.bindNull(8);
        } else {
            // SQLite has no boolean type, so true is stored as 1 and false as 0; readNote reverses
            // this.
            statement.bindLong(8, note.favorite ? 1 : 0);
        }
    }

    @Override
    public LiveData<List<NoteEntity>> getAllNotes() {
        // Newest first, as for logins and cards.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Notes ORDER BY id DESC", 0);
        // false means the query is not run inside a transaction. The Callable runs again on each
        // change to Notes, so the same RoomSQLiteQuery is reused and released only in finalize.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Notes"}, false, new Callable<List<NoteEntity>>() {
            @Override
            public List<NoteEntity> call() {
                Cursor cursor = DBUtil.query(__db, query, false, null);
                try {
                    // getCount sizes the list to the row count up front.
                    List<NoteEntity> notes = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        notes.add(readNote(cursor));
                    }
                    return notes;
                } finally {
                    // The cursor is closed on every run; the query itself stays acquired for the
                    // next run.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Object getNoteById(int id, Continuation<? super NoteEntity> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Notes WHERE id = ?", 1);
        query.bindLong(1, id);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // Only the first row is read; no row gives null, which callers do not expect (they open stored notes).
        return CoroutinesRoom.execute(__db, false, cancellationSignal, new Callable<NoteEntity>() {
            @Override
            public NoteEntity call() {
                Cursor cursor = DBUtil.query(__db, query, false, null);
                try {
                    return cursor.moveToFirst() ? readNote(cursor) : null;
                } finally {
                    cursor.close();
                    // Unlike getAllNotes, this query runs once, so it is released as soon as the
                    // cursor closes.
                    query.release();
                }
            }
        }, continuation);
    }

    static NoteEntity readNote(Cursor cursor) {
        NoteEntity note = new NoteEntity();
        // getColumnIndexOrThrow throws if a column is missing, so a schema mismatch fails here
        // instead of reading the wrong column.
        note.id = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
        note.title = text(cursor, "sub_title");
        note.dateTime = text(cursor, "date_time");
        note.description = text(cursor, "note_text");
        note.imagePath = text(cursor, "img_path");
        note.webLink = text(cursor, "web_link");
        note.color = text(cursor, "color");
        int favoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
        // A NULL favorite stays null instead of becoming false, keeping the three states bindNote
        // writes.
        note.favorite = cursor.isNull(favoriteIndex) ? null : cursor.getInt(favoriteIndex) != 0;
        return note;
    }

    static String text(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        // A NULL column gives null, not an empty string.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    public Object insert(final NoteEntity note, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // INSERT OR REPLACE means a note whose non-zero id already exists replaces
                    // that row instead of failing.
                    __insertionAdapterOfNote.insert(note);
                    // Without setTransactionSuccessful, endTransaction rolls the write back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final NoteEntity note, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // handle runs the UPDATE for this one note; an id with no row changes nothing,
                    // and UPDATE OR ABORT stops the statement on a constraint failure.
                    __updateAdapterOfNote.handle(note);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteById(final int id, Continuation<? super Unit> continuation) {
        // Binds the id to slot 1; an id with no row deletes nothing.
        return runStatement(__preparedStmtOfDeleteById, new long[]{id}, continuation);
    }

    @Override
    public Object markNote(final int ID, final boolean favorite, Continuation<? super Unit> continuation) {
        // Order follows the SQL: favorite true and ID 5 bind 1 to slot 1 (favorite) and 5 to slot
        // 2 (id).
        return runStatement(__preparedStmtOfMarkNote, new long[]{favorite ? 1 : 0, ID}, continuation);
    }

    /**
     * Binds the values at 1.., runs the statement in a transaction and releases it on every path.
     */
    private Object runStatement(final SharedSQLiteStatement shared, final long[] values, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = shared.acquire();
                for (int i = 0; i < values.length; i++) {
                    // Values are bound before the transaction starts; binding only fills the
                    // compiled statement.
                    statement.bindLong(i + 1, values[i]);
                }
                try {
                    __db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // Returns the statement to the shared slot even when executeUpdateDelete
                    // throws.
                    shared.release(statement);
                }
            }
        }, continuation);
    }
}
