package app.passes;

import k1.g_2;
import k1.k_2;

import p1.f_2;

public final class PassDeleteAdapter extends g_2 {
    public PassDeleteAdapter(k_2 database) {
        super(database, 0);
    }

    @Override
    public final String c() {
        return "DELETE FROM `PassX` WHERE `id` = ?";
    }

    @Override
    public final void e(f_2 statement, Object entity) {
        // The id is the only placeholder. Every other field of the entity is ignored.
        statement.p(1, (long) ((PassDataClass) entity).id);
    }
}
