/*
 * Room database holding the pass records, reached through one process-wide instance. getInstance
 * forwards to the nested provider, which builds "pass.db" on its first call and returns the cached
 * object afterwards. getPassDao is implemented by PassDataBase_Impl.
 */
package com.drateria.keepass.pass.urlpass.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.passes.PassDao;

import kotlin.jvm.internal.Intrinsics;

public abstract class PassDataBase extends RoomDatabase
{
    public static PassDataBase instance;
    public static final PassDataBaseProvider provider;

    static {
        provider = new PassDataBaseProvider();
    }

    public abstract PassDao getPassDao();

    public static PassDataBase getInstance(Context context) {
        return provider.getInstance(context);
    }

    public static final class PassDataBaseProvider
    {
        // Builds the shared "pass.db" database on first use
        public final synchronized PassDataBase getInstance(final Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (PassDataBase.instance == null) {
                // Because the method is synchronized, two threads cannot both see null and build
                // two databases.
                PassDataBase.instance = (PassDataBase)Room.databaseBuilder(context, (Class)PassDataBase.class, "pass.db").build();
            }
            final PassDataBase database = PassDataBase.instance;
            // Throws if the instance is still null.
            Intrinsics.checkNotNull(database);
            return database;
        }
    }
}
