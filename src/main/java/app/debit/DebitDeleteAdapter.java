/*
 * Deletes one card row by key: createQuery supplies the statement and bind writes the given
 * DebitData's id into its one placeholder, so every other field of the entity is ignored.
 */
package app.debit;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DebitDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public DebitDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `virtual` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        statement.bindLong(1, ((DebitData) item).id);
    }
}
