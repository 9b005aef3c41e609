/*
 * Binds a pass's id into a DELETE statement for its row. Room's EntityDeletionOrUpdateAdapter
 * compiles the statement from createQuery and calls bind for each entity it handles.
 */
package app.passes;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PassDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public PassDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `PassX` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        statement.bindLong(1, (long) ((PassDataClass) entity).id);
    }
}
