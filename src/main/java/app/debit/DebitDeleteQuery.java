/*
 * Shared, reusable DELETE keyed by id; callers acquire it, bind the id to placeholder 1, execute
 * it, then release it.
 */
package app.debit;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DebitDeleteQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        String sql = "DELETE FROM `virtual` WHERE id = ?";
        return sql;
    }

    protected DebitDeleteQuery(RoomDatabase database) {
        super(database);
    }
}
