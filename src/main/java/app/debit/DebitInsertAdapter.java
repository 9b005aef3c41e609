package app.debit;

import k1.g_2;
import k1.k_2;

import p1.f_2;

public final class DebitInsertAdapter extends g_2 {
    public DebitInsertAdapter(k_2 database) {
        super(database, 1);
    }

    @Override
    public final String c() {
        // nullif(?, 0) makes the id column receive NULL instead of 0. With OR REPLACE, a row that
        // conflicts with the new one is deleted and replaced.
        return "INSERT OR REPLACE INTO `virtual` (`id`,`name`,`bank`,`account_holder_name`,`number`,`ccv`,`expiary`,`pin`,`add_date`,`note`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(f_2 statement, Object item) {
        DebitData entity = (DebitData) item;
        statement.p(1, entity.id);
        if (entity.name == null) statement.J(2);
        else statement.K(entity.name, 2);

        if (entity.bank == null) statement.J(3);
        else statement.K(entity.bank, 3);

        if (entity.accountHolderName == null) statement.J(4);
        else statement.K(entity.accountHolderName, 4);

        if (entity.number == null) statement.J(5);
        else statement.K(entity.number, 5);

        if (entity.ccv == null) statement.J(6);
        else statement.K(entity.ccv, 6);

        if (entity.expiary == null) statement.J(7);
        else statement.K(entity.expiary, 7);

        if (entity.pin == null) statement.J(8);
        else statement.K(entity.pin, 8);

        if (entity.addDate == null) statement.J(9);
        else statement.K(entity.addDate, 9);

        if (entity.note == null) statement.J(10);
        else statement.K(entity.note, 10);
    }
}
