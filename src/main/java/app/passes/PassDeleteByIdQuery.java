package app.passes;

import k1.k_2;
import k1.o_2;

/**
 * Deleting an id that has no row changes nothing.
 */
public final class PassDeleteByIdQuery extends o_2 {
    @Override
    public final String c() {
        return "DELETE FROM passX WHERE id = ?";
    }

    protected PassDeleteByIdQuery(k_2 database) {
        super(database);
    }
}
