/*
 * Holds the shared delete-by-id statement; its one placeholder takes the row id, which
 * PassDao_Impl.deleteById binds.
 */
package app.passes;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PassDeleteByIdQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM passX WHERE id = ?";
    }

    protected PassDeleteByIdQuery(RoomDatabase database) {
        super(database);
    }
}
