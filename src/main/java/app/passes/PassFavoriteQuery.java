/*
 * Holds the shared statement that sets one row's favorite flag: placeholder 1 takes 1 or 0, and
 * placeholder 2 takes the id.
 */
package app.passes;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PassFavoriteQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE passX SET favorite=? WHERE id=?";
    }

    protected PassFavoriteQuery(RoomDatabase database) {
        super(database);
    }
}
