/*
 * Binds one DebitData into an INSERT OR REPLACE on `virtual`, writing all ten columns in the order
 * the SQL lists them. DebitDaoImpl.insert runs it inside a transaction.
 */
package app.debit;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DebitInsertAdapter extends EntityInsertionAdapter {
    public DebitInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL, so a new card with the default id is written without
        // an explicit key; a nonzero id that already exists replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `virtual` (`id`,`name`,`bank`,`account_holder_name`,`number`,`ccv`,`expiary`,`pin`,`add_date`,`note`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        DebitData entity = (DebitData) item;
        // Placeholder 1 takes the raw id, which nullif may then turn into NULL; each string goes
        // through bindNull when null, because bindString does not accept null.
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
    }
}
