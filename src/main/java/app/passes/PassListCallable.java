/*
 * Loads every pass for the LiveData from PassDao_Impl.getAllPasses, turning each cursor row into a
 * PassDataClass in the query's id-descending order. The invalidation tracker can run it many
 * times, and each run reuses the one bound query held in the query field. Per-row conversion
 * follows the same column rules as getPassById.
 */
package app.passes;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class PassListCallable implements Callable {
    /**
     * Used only for its database handle.
     */
    public final PassDao_Impl dao;
    public final RoomSQLiteQuery query;

    public PassListCallable(PassDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * call() never calls release(), so every call runs the same bound query. release() is left to this method.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    /**
     * Returns an ArrayList, which is empty rather than null when the table has no rows.
     */
    @Override
    public Object call() throws Exception {
        Boolean favorite;
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int passwordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "password");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int favoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
            int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            // Sized from getCount so that adding every row never has to grow the list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                // Stays null unless the note column holds a value.
                String note = null;
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                String password = cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex);
                String date = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                Integer image = cursor.isNull(imageIndex) ? null : Integer.valueOf(cursor.getInt(imageIndex));
                // Null columns stay null; a stored favorite of 0 reads FALSE and any other number
                // reads TRUE.
                if (cursor.isNull(favoriteIndex)) {
                    favorite = null;
                } else {
                    favorite = Boolean.valueOf(cursor.getInt(favoriteIndex) != 0);
                }
                if (!cursor.isNull(noteIndex)) {
                    note = cursor.getString(noteIndex);
                }
                arrayList.add(new PassDataClass(id, name, email, password, date, image, favorite, note));
            }
            return arrayList;
        } finally {
            // Only the cursor is closed here; the query stays bound for the next run.
            cursor.close();
        }
    }
}
