/*
 * Declares the Room database that holds debit card rows in the file "debit.db", along with a
 * lazily created process-wide instance. getDatabase is synchronized on the provider object, so
 * concurrent first calls build only one database. Later calls return the stored instance and make
 * no use of the context passed in.
 */
package com.drateria.keepass.virtualcard.db;

import android.content.Context;

import app.debit.DebitDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

public abstract class DebitDataBase extends RoomDatabase {
    public abstract DebitDao getDebitDao();

    public final static DebitDataBase.InstanceProvider instanceProvider = new DebitDataBase.InstanceProvider();

    public static final class InstanceProvider {
        public final synchronized DebitDataBase getDatabase(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (DebitDataBase.instance == null) {
                DebitDataBase.instance = (DebitDataBase) Room.databaseBuilder(context, DebitDataBase.class, "debit.db").build();
            }
            DebitDataBase instance = DebitDataBase.instance;
            Intrinsics.checkNotNull(instance);
            return instance;
        }
    }

    public static DebitDataBase instance;

    public static DebitDataBase getInstance(Context context) {
        return instanceProvider.getDatabase(context);
    }
}
