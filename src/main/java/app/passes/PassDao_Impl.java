/*
 * Implements the pass DAO over a Room database. Each write runs a Callable through
 * CoroutinesRoom.execute, which resumes the caller's continuation with the Callable's result.
 * Inserts go through PassInsertAdapter, while delete, update and favorite changes bind parameters
 * into shared statements that are acquired before each use and released after it. Reads map cursor
 * columns by name into PassDataClass: getPassById returns one record or null, and getAllPasses
 * returns LiveData that PassListCallable refills whenever the passX table changes. The database
 * handle in __db is shared by every operation and by PassListCallable.
 */
package app.passes;

import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Each write binds its parameters first, then begins the transaction, executes and marks it
 * successful. endTransaction() sits in a finally so it runs whether these succeed or throw.
 */
public final class PassDao_Impl implements PassDao {
    /**
     * Shared by every operation here; PassListCallable reads it to run the list query.
     */
    public final RoomDatabase __db;
    /**
     * Writes a whole PassDataClass using the insert-or-replace SQL.
     */
    public final PassInsertAdapter __insertAdapterOfPassDataClass;
    /**
     * Each of these three wraps one reusable compiled statement, and every acquire is paired with
     * a release in a finally block below.
     */
    public final PassDeleteByIdQuery __preparedStmtOfDeleteById;
    public final PassFavoriteQuery __preparedStmtOfUpdateFavorite;
    public final PassUpdateQuery __preparedStmtOfUpdatePass;

    /**
     * Every adapter and statement is bound to the same database passed in here.
     */
    public PassDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfPassDataClass = new PassInsertAdapter(database);
        new PassDeleteAdapter(database);
        this.__preparedStmtOfDeleteById = new PassDeleteByIdQuery(database);
        this.__preparedStmtOfUpdatePass = new PassUpdateQuery(database);
        this.__preparedStmtOfUpdateFavorite = new PassFavoriteQuery(database);
    }

    @Override
    public final Object insertPass(final PassDataClass pass, kotlin.coroutines.Continuation<? super Unit> continuation) {
        // The true flag tells Room this is a transaction, so the work runs on its transaction
        // dispatcher, and the caller gets Unit once the row is written.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                PassDao_Impl.this.__db.beginTransaction();
                try {
                    // An id of 0 makes a new row, while a pass whose id already exists replaces
                    // that row through PassInsertAdapter's SQL.
                    PassDao_Impl.this.__insertAdapterOfPassDataClass.insert(pass);
                    PassDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PassDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteById(final int id, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // acquire reuses the cached compiled statement when no other call holds it, and
                // otherwise compiles a fresh one.
                SupportSQLiteStatement statement = PassDao_Impl.this.__preparedStmtOfDeleteById.acquire();
                statement.bindLong(1, (long) id);
                try {
                    PassDao_Impl.this.__db.beginTransaction();
                    try {
                        // The count of deleted rows is dropped, so an id with no row deletes
                        // nothing and raises no error.
                        statement.executeUpdateDelete();
                        PassDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        PassDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    // The statement goes back through release() even when the write or the transaction throws.
                    PassDao_Impl.this.__preparedStmtOfDeleteById.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object updatePass(final int id, final String name, final String email, final String password, final String date, final String note, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = PassDao_Impl.this.__preparedStmtOfUpdatePass.acquire();
                // Indexes follow the placeholders in PassUpdateQuery: name 1, email 2, password 3,
                // date 4, note 5, and id 6 in the WHERE clause. A null value takes bindNull, any
                // other value bindString, at the same index.
                String nameValue = name;
                if (nameValue == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, nameValue);
                }
                String emailValue = email;
                if (emailValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, emailValue);
                }
                String passwordValue = password;
                if (passwordValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, passwordValue);
                }
                String dateValue = date;
                if (dateValue == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, dateValue);
                }
                String noteValue = note;
                if (noteValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, noteValue);
                }
                statement.bindLong(6, (long) id);
                try {
                    PassDao_Impl.this.__db.beginTransaction();
                    try {
                        // Only the row with the bound id changes; image and favorite keep their
                        // stored values, and an unknown id updates nothing.
                        statement.executeUpdateDelete();
                        PassDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        PassDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    PassDao_Impl.this.__preparedStmtOfUpdatePass.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object updateFavorite(final int id, final boolean favorite, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = PassDao_Impl.this.__preparedStmtOfUpdateFavorite.acquire();
                // Stored as 1 for true and 0 for false, which the readers turn back into a Boolean
                // with any nonzero value counting as true.
                statement.bindLong(1, (long) (favorite ? 1 : 0));
                statement.bindLong(2, (long) id);
                try {
                    PassDao_Impl.this.__db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        PassDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        PassDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    PassDao_Impl.this.__preparedStmtOfUpdateFavorite.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final LiveData<java.util.List<PassDataClass>> getAllPasses() {
        // Sorted by id descending, so with ids 3, 7 and 5 the list reads 7, 5, 3.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM passX ORDER BY id DESC", 0);
        // The LiveData reruns PassListCallable on one of Room's executors while it has active
        // observers, and again each time a write invalidates passX; false means the read is not
        // wrapped in a transaction. The query is handed to PassListCallable and is not released
        // here.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"passX"}, false, new PassListCallable(this, query));
    }

    @Override
    public final Object getPassById(int id, kotlin.coroutines.Continuation<? super PassDataClass> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM passX WHERE id = ?", 1);
        query.bindLong(1, (long) id);
        // Passed to CoroutinesRoom.execute so that cancelling the calling coroutine can cancel the
        // signal.
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // false marks a plain read with no transaction, and the result is one PassDataClass or
        // null.
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<PassDataClass>() {
            public PassDataClass call() throws Exception {
                Boolean favorite;
                Cursor cursor = DBUtil.query(PassDao_Impl.this.__db, query, false, null);
                try {
                    PassDataClass passDataClass = null;
                    // Columns are looked up by name, so their order in the table does not matter;
                    // a missing column throws IllegalArgumentException before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    int passwordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "password");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                    int favoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
                    int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
                    // If no row has that id, passDataClass stays null, and that null is what the
                    // caller receives.
                    if (cursor.moveToFirst()) {
                        int passId = cursor.getInt(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                        String password = cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex);
                        String date = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        // Nullable columns keep SQL NULL as Java null rather than 0 or an empty
                        // string.
                        Integer image = cursor.isNull(imageIndex) ? null : Integer.valueOf(cursor.getInt(imageIndex));
                        if (cursor.isNull(favoriteIndex)) {
                            favorite = null;
                        } else {
                            // Any nonzero stored value reads as true, so 1 and 2 both give TRUE
                            // and 0 gives FALSE.
                            favorite = Boolean.valueOf(cursor.getInt(favoriteIndex) != 0);
                        }
                        passDataClass = new PassDataClass(passId, name, email, password, date, image, favorite, cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex));
                    }
                    return passDataClass;
                } finally {
                    cursor.close();
                    // release returns the query object to Room's shared pool, so it must not be
                    // touched after this.
                    query.release();
                }
            }
        }, continuation);
    }
}
