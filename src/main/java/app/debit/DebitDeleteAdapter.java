package app.debit;

import k1.g_2;
import k1.k_2;

import p1.f_2;

public final class DebitDeleteAdapter extends g_2 {
    public DebitDeleteAdapter(k_2 database) {
        super(database, 0);
    }

    @Override
    public final String c() {
        return "DELETE FROM `virtual` WHERE `id` = ?";
    }

    @Override
    public final void e(f_2 statement, Object item) {
        // Only the id is bound, so any DebitData carrying the right id targets the row regardless
        // of its other fields.
        statement.p(1, ((DebitData) item).id);
    }
}
