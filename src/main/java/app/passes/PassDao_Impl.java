package app.passes;

import a7.j_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.g_2;

import java.util.concurrent.Callable;

import k1.k_2;
import k1.m_2;

import p1.f_2;

/**
 * Each write binds its parameters first, then calls c(), x() and p(). l() sits in a finally so it
 * runs whether these succeed or throw.
 */
public final class PassDao_Impl implements PassDao {
    public final k_2 __db;
    public final PassInsertAdapter __insertAdapterOfPassDataClass;
    public final PassDeleteByIdQuery __preparedStmtOfDeleteById;
    public final PassFavoriteQuery __preparedStmtOfUpdateFavorite;
    public final PassUpdateQuery __preparedStmtOfUpdatePass;

    public PassDao_Impl(k_2 database) {
        this.__db = database;
        this.__insertAdapterOfPassDataClass = new PassInsertAdapter(database);
        new PassDeleteAdapter(database);
        this.__preparedStmtOfDeleteById = new PassDeleteByIdQuery(database);
        this.__preparedStmtOfUpdatePass = new PassUpdateQuery(database);
        this.__preparedStmtOfUpdateFavorite = new PassFavoriteQuery(database);
    }

    @Override
    public final Object insertPass(final PassDataClass pass, d7.d_2<? super j_2> continuation) {
        return z4.b_2.v(this.__db, new Callable<j_2>() {
            public j_2 call() throws Exception {
                PassDao_Impl.this.__db.c();
                try {
                    PassDao_Impl.this.__insertAdapterOfPassDataClass.f(pass);
                    PassDao_Impl.this.__db.p();
                    return j_2.a;
                } finally {
                    PassDao_Impl.this.__db.l();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteById(final int id, d7.d_2<? super j_2> continuation) {
        return z4.b_2.v(this.__db, new Callable<j_2>() {
            public j_2 call() throws Exception {
                f_2 statement = PassDao_Impl.this.__preparedStmtOfDeleteById.a();
                // The delete has one placeholder, the id, bound as a long.
                statement.p(1, (long) id);
                try {
                    PassDao_Impl.this.__db.c();
                    try {
                        statement.x();
                        PassDao_Impl.this.__db.p();
                        return j_2.a;
                    } finally {
                        PassDao_Impl.this.__db.l();
                    }
                } finally {
                    // The statement goes back through d() even when x(), p() or l() throws.
                    PassDao_Impl.this.__preparedStmtOfDeleteById.d(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object updatePass(final int id, final String name, final String email, final String password, final String date, final String note, d7.d_2<? super j_2> continuation) {
        return z4.b_2.v(this.__db, new Callable<j_2>() {
            public j_2 call() throws Exception {
                f_2 statement = PassDao_Impl.this.__preparedStmtOfUpdatePass.a();
                // Indexes follow the placeholders in PassUpdateQuery: name 1, email 2, password 3,
                // date 4, note 5, and id 6 in the WHERE clause. A null value takes the J call, any
                // other value the K call, at the same index.
                String nameValue = name;
                if (nameValue == null) {
                    statement.J(1);
                } else {
                    statement.K(nameValue, 1);
                }
                String emailValue = email;
                if (emailValue == null) {
                    statement.J(2);
                } else {
                    statement.K(emailValue, 2);
                }
                String passwordValue = password;
                if (passwordValue == null) {
                    statement.J(3);
                } else {
                    statement.K(passwordValue, 3);
                }
                String dateValue = date;
                if (dateValue == null) {
                    statement.J(4);
                } else {
                    statement.K(dateValue, 4);
                }
                String noteValue = note;
                if (noteValue == null) {
                    statement.J(5);
                } else {
                    statement.K(noteValue, 5);
                }
                statement.p(6, (long) id);
                try {
                    PassDao_Impl.this.__db.c();
                    try {
                        statement.x();
                        PassDao_Impl.this.__db.p();
                        return j_2.a;
                    } finally {
                        PassDao_Impl.this.__db.l();
                    }
                } finally {
                    PassDao_Impl.this.__preparedStmtOfUpdatePass.d(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object updateFavorite(final int id, final boolean favorite, d7.d_2<? super j_2> continuation) {
        return z4.b_2.v(this.__db, new Callable<j_2>() {
            public j_2 call() throws Exception {
                f_2 statement = PassDao_Impl.this.__preparedStmtOfUpdateFavorite.a();
                // Favorite is stored as 1 or 0 at index 1, and id goes to index 2.
                statement.p(1, (long) (favorite ? 1 : 0));
                statement.p(2, (long) id);
                try {
                    PassDao_Impl.this.__db.c();
                    try {
                        statement.x();
                        PassDao_Impl.this.__db.p();
                        return j_2.a;
                    } finally {
                        PassDao_Impl.this.__db.l();
                    }
                } finally {
                    PassDao_Impl.this.__preparedStmtOfUpdateFavorite.d(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final g_2 getAllPasses() {
        // Newest first, assuming larger ids were inserted later. The statement has no arguments.
        final m_2 query = m_2.f("SELECT * FROM passX ORDER BY id DESC", 0);
        // Table names are case-insensitive in SQLite, so passX here and PassX in the adapters name
        // the same table.
        return this.__db.e.b(new String[]{"passX"}, new PassListCallable(this, query));
    }

    @Override
    public final Object getPassById(int id, d7.d_2<? super PassDataClass> continuation) {
        final m_2 query = m_2.f("SELECT * FROM passX WHERE id = ?", 1);
        query.p(1, (long) id);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // Only the first matching row is read. When nothing matches, the result is null, not an
        // exception.
        return z4.b_2.u(this.__db, cancellationSignal, new Callable<PassDataClass>() {
            public PassDataClass call() throws Exception {
                Boolean favorite;
                Cursor cursor = m1.b_2.b(PassDao_Impl.this.__db, query);
                try {
                    PassDataClass passDataClass = null;
                    int idIndex = m1.a_2.a(cursor, "id");
                    int nameIndex = m1.a_2.a(cursor, "name");
                    int emailIndex = m1.a_2.a(cursor, "email");
                    int passwordIndex = m1.a_2.a(cursor, "password");
                    int dateIndex = m1.a_2.a(cursor, "date");
                    int imageIndex = m1.a_2.a(cursor, "image");
                    int favoriteIndex = m1.a_2.a(cursor, "favorite");
                    int noteIndex = m1.a_2.a(cursor, "note");
                    if (cursor.moveToFirst()) {
                        int passId = cursor.getInt(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                        String password = cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex);
                        String date = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        Integer image = cursor.isNull(imageIndex) ? null : Integer.valueOf(cursor.getInt(imageIndex));
                        if (cursor.isNull(favoriteIndex)) {
                            favorite = null;
                        } else {
                            // Any non-zero value reads as true. A NULL column stays null, which is
                            // distinct from false.
                            favorite = Boolean.valueOf(cursor.getInt(favoriteIndex) != 0);
                        }
                        passDataClass = new PassDataClass(passId, name, email, password, date, image, favorite, cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex));
                    }
                    return passDataClass;
                } finally {
                    cursor.close();
                    query.g();
                }
            }
        }, continuation);
    }
}
