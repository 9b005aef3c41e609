/*
 * Holds the shared statement that rewrites one row's name, email, password, date and note by id;
 * image and favorite stay as stored.
 */
package app.passes;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PassUpdateQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE passX SET name=?,email=?,password=?,date=? ,note=? WHERE id=?";
    }

    protected PassUpdateQuery(RoomDatabase database) {
        super(database);
    }
}
