package app.debit;

import k1.k_2;
import k1.o_2;

/**
 * Deletes by id. DebitDaoImpl.delete binds the id at index 1 and hands the statement back
 * afterwards.
 */
public final class DebitDeleteQuery extends o_2 {
    @Override
    public final String c() {
        String sql = "DELETE FROM `virtual` WHERE id = ?";
        return sql;
    }

    protected DebitDeleteQuery(k_2 database) {
        super(database);
    }
}
