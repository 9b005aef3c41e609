/*
 * Rewrites every column of an existing `virtual` row from a DebitData, matched by id.
 * DebitDaoImpl.update acquires, binds and executes it inside a transaction; a DebitData whose id
 * matches no row changes nothing.
 */
package app.debit;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DebitUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public DebitUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT: a constraint failure stops this statement and undoes its changes. The ten SET
        // placeholders are followed by the WHERE placeholder at index 11.
        return "UPDATE OR ABORT `virtual` SET `id` = ?,`name` = ?,`bank` = ?,`account_holder_name` = ?,`number` = ?,`ccv` = ?,`expiary` = ?,`pin` = ?,`add_date` = ?,`note` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        DebitData entity = (DebitData) item;
        statement.bindLong(1, entity.id);
        if (entity.name == null) statement.bindNull(2);
        else statement.bindString(2, entity.name);

        if (entity.bank == null) statement.bindNull(3);
        else statement.bindString(3, entity.bank);

        if (entity.accountHolderName == null) statement.bindNull(4);
        else statement.bindString(4, entity.accountHolderName);

        if (entity.number == null) statement.bindNull(5);
        else statement.bindString(5, entity.number);

        if (entity.ccv == null) statement.bindNull(6);
        else statement.bindString(6, entity.ccv);

        if (entity.expiary == null) statement.bindNull(7);
        else statement.bindString(7, entity.expiary);

        if (entity.pin == null) statement.bindNull(8);
        else statement.bindString(8, entity.pin);

        if (entity.addDate == null) statement.bindNull(9);
        else statement.bindString(9, entity.addDate);

        if (entity.note == null) statement.bindNull(10);
        else statement.bindString(10, entity.note);

        // The same value as index 1, so the row is found by its current key and that key is
        // written back unchanged; this adapter cannot move a card to a new id.
        statement.bindLong(11, entity.id); //primary key id
    }
}
