package app.passes;

import k1.k_2;
import k1.o_2;

public final class PassFavoriteQuery extends o_2 {
    @Override
    public final String c() {
        // Favorite is placeholder 1 and id is placeholder 2.
        return "UPDATE passX SET favorite=? WHERE id=?";
    }

    protected PassFavoriteQuery(k_2 database) {
        super(database);
    }
}
