package app.passes;

import k1.g_2;
import k1.k_2;

import p1.f_2;

/**
 * Binds a PassDataClass to the eight placeholders, in the same order as the column list.
 */
public final class PassInsertAdapter extends g_2 {
    public PassInsertAdapter(k_2 database) {
        super(database, 1);
    }

    @Override
    public final String c() {
        // nullif(?, 0) turns an id of 0, the default in PassDataClass, into NULL. OR REPLACE
        // overwrites a row that conflicts on a unique column, such as an existing id.
        return "INSERT OR REPLACE INTO `PassX` (`id`,`name`,`email`,`password`,`date`,`image`,`favorite`,`note`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(f_2 statement, Object entity) {
        PassDataClass passDataClass = (PassDataClass) entity;
        // The id is always bound, even when it is 0; the SQL maps 0 to NULL.
        statement.p(1, (long) passDataClass.id);
        String name = passDataClass.name;
        if (name == null) {
            statement.J(2);
        } else {
            statement.K(name, 2);
        }
        String email = passDataClass.email;
        if (email == null) {
            statement.J(3);
        } else {
            statement.K(email, 3);
        }
        String password = passDataClass.password;
        if (password == null) {
            statement.J(4);
        } else {
            statement.K(password, 4);
        }
        String date = passDataClass.date;
        if (date == null) {
            statement.J(5);
        } else {
            statement.K(date, 5);
        }
        Integer image = passDataClass.image;
        if (image == null) {
            statement.J(6);
        } else {
            statement.p(6, (long) image.intValue());
        }
        Boolean favorite = passDataClass.favorite;
        // Keeps three states: true is stored as 1, false as 0, and null as NULL.
        Integer favoriteValue = favorite == null ? null : Integer.valueOf(favorite.booleanValue() ? 1 : 0);
        if (favoriteValue == null) {
            statement.J(7);
        } else {
            statement.p(7, (long) favoriteValue.intValue());
        }
        String note = passDataClass.note;
        if (note == null) {
            statement.J(8);
        } else {
            statement.K(note, 8);
        }
    }
}
