/*
 * Maps a PassDataClass onto one insert-or-replace statement. Room's EntityInsertionAdapter
 * compiles the SQL from createQuery, then bind fills its eight placeholders in column order: id,
 * the text fields, image, favorite and note. Every null field is bound as SQL NULL.
 */
package app.passes;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PassInsertAdapter extends EntityInsertionAdapter {
    public PassInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) writes NULL when the id is 0 and the id itself otherwise. OR REPLACE makes
        // a key clash overwrite the existing row, so id 5 rewrites row 5 instead of failing.
        return "INSERT OR REPLACE INTO `PassX` (`id`,`name`,`email`,`password`,`date`,`image`,`favorite`,`note`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        PassDataClass passDataClass = (PassDataClass) entity;
        statement.bindLong(1, (long) passDataClass.id);
        String name = passDataClass.name;
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, name);
        }
        String email = passDataClass.email;
        if (email == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, email);
        }
        String password = passDataClass.password;
        if (password == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, password);
        }
        String date = passDataClass.date;
        if (date == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, date);
        }
        Integer image = passDataClass.image;
        if (image == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, (long) image.intValue());
        }
        Boolean favorite = passDataClass.favorite;
        // true becomes 1 and false becomes 0, matching the readers' rule that any nonzero value is
        // true; null stays NULL.
        Integer favoriteValue = favorite == null ? null : Integer.valueOf(favorite.booleanValue() ? 1 : 0);
        if (favoriteValue == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, (long) favoriteValue.intValue());
        }
        String note = passDataClass.note;
        if (note == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, note);
        }
    }
}
