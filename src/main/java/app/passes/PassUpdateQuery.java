package app.passes;

import k1.k_2;
import k1.o_2;

public final class PassUpdateQuery extends o_2 {
    @Override
    public final String c() {
        // PassDao_Impl.updatePass binds to these positions, so any reordering must be made in both
        // places.
        return "UPDATE passX SET name=?,email=?,password=?,date=? ,note=? WHERE id=?";
    }

    protected PassUpdateQuery(k_2 database) {
        super(database);
    }
}
