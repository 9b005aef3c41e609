/*
 * Implements the debit card database on Room's runtime. createOpenHelper supplies a delegate that
 * creates, drops, validates and opens a single table named "virtual", and wraps it in a SQLite
 * open helper built from the supplied configuration. The schema appears twice, once as SQL in
 * createAllTables and once as a column map in onValidateSchema, and the two must agree.
 * getDebitDao creates the DAO once per database and reuses it. clearAllTables empties the table
 * off the main thread.
 */
package com.drateria.keepass.virtualcard.db;

import android.content.Context;

import app.debit.DebitDao;
import app.debit.DebitDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class DebitDataBase_Impl extends DebitDataBase {
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables or views, so the tracker watches
        // only the "virtual" table named here.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "virtual");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version 1 is the schema version; a database stored at another version
        // goes through the migration path, where onPreMigrate and onPostMigrate run.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // Column names here must match the map in onValidateSchema exactly, including "expiary", or
                // validation fails on open.
                db.execSQL("CREATE TABLE IF NOT EXISTS `virtual` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `bank` TEXT, `account_holder_name` TEXT, `number` TEXT, `ccv` TEXT, `expiary` TEXT, `pin` TEXT, `add_date` TEXT, `note` TEXT)");
                // room_master_table holds a single row with id 42, and INSERT OR REPLACE keeps it
                // to one row if creation runs again.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e471eb4d0b7bc56c6caffddc5ec000cf')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Only the data table is dropped here; room_master_table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `virtual`");
                List<RoomDatabase.Callback> list = DebitDataBase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                List<RoomDatabase.Callback> list = DebitDataBase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored before internalInitInvalidationTracker(db) runs, so it can use it.
                DebitDataBase_Impl.this.mDatabase = db;
                DebitDataBase_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> list = DebitDataBase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes full-text-search sync triggers before a migration alters tables; this
                // schema defines no such tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares the table found in the database with the expected schema.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(10);
                // The third argument is notNull and the fourth is the column's position in the
                // primary key. Only id is NOT NULL and has position 1, matching the CREATE
                // statement.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String) null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", false, 0, (String) null, 1));
                hashMap.put("bank", new TableInfo.Column("bank", "TEXT", false, 0, (String) null, 1));
                hashMap.put("account_holder_name", new TableInfo.Column("account_holder_name", "TEXT", false, 0, (String) null, 1));
                hashMap.put("number", new TableInfo.Column("number", "TEXT", false, 0, (String) null, 1));
                hashMap.put("ccv", new TableInfo.Column("ccv", "TEXT", false, 0, (String) null, 1));
                hashMap.put("expiary", new TableInfo.Column("expiary", "TEXT", false, 0, (String) null, 1));
                hashMap.put("pin", new TableInfo.Column("pin", "TEXT", false, 0, (String) null, 1));
                hashMap.put("add_date", new TableInfo.Column("add_date", "TEXT", false, 0, (String) null, 1));
                hashMap.put("note", new TableInfo.Column("note", "TEXT", false, 0, (String) null, 1));
                // The foreign key and index sets are empty, so the stored table must have neither
                // or the equality check below fails.
                HashSet hashSet = new HashSet(0);
                HashSet set = new HashSet(0);
                TableInfo expected = new TableInfo("virtual", hashMap, hashSet, set);
                TableInfo found = TableInfo.read(db, "virtual");
                // Any difference in columns, types, nullability or keys fails validation, and the
                // message lists both the expected and the found structure.
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "virtual(com.drateria.keepass.virtualcard.db.DebitDataClass).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new RoomOpenHelper.ValidationResult(true, (String) null);
            }
        }, "e471eb4d0b7bc56c6caffddc5ec000cf", "4d7fcf270a7a5cf7344e18178c504b71");
        Context context = configuration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // The helper uses the database name from the configuration and takes the delegate above as
        // its callback, so the factory's helper calls back into create, validate and open.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(openHelperCallback).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are defined, so an empty list is returned.
        ArrayList arrayList = new ArrayList();
        return arrayList;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // DebitDao is registered with an empty list, meaning it needs no type converters.
        hashMap.put(DebitDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final void clearAllTables() {
        // Fails when called on the main thread, because the delete, checkpoint and VACUUM below
        // block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // The delete runs inside a transaction, and endTransaction in the finally block ends
            // it even when the delete throws.
            _db.execSQL("DELETE FROM `virtual`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Forces a full write-ahead-log checkpoint so the deletion reaches the main database
            // file before VACUUM runs.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open. When it runs, it rebuilds the file to reclaim the freed space.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * The field is volatile so that the unlocked read at the start of getDebitDao sees a fully
     * built instance.
     */
    public volatile DebitDaoImpl debitDao;

    @Override
    public final DebitDao getDebitDao() {
        DebitDaoImpl debitDaoImpl;
        // This is the fast path without locking. The second check inside the synchronized block
        // stops two threads that both saw null from each building a DAO.
        if (this.debitDao != null) {
            return this.debitDao;
        }
        synchronized (this) {
            if (this.debitDao == null) {
                this.debitDao = new DebitDaoImpl(this);
            }
            debitDaoImpl = this.debitDao;
        }
        return debitDaoImpl;
    }
}
