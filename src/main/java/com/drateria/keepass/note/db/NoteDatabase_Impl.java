/*
 * Concrete Room database holding the single Notes table at schema version 1. createOpenHelper
 * tells RoomOpenHelper how to create, validate and open that schema. createInvalidationTracker
 * registers Notes for change tracking, and noteDao lazily builds one NoteDaoImpl bound to this
 * database. While SQLite opens the file, RoomOpenHelper calls the delegate's hooks:
 * createAllTables on a new file, onValidateSchema to compare the real Notes table with the
 * expected one, and onOpen to record the connection. clearAllTables empties Notes off the main
 * thread, then compacts the file.
 */
package com.drateria.keepass.note.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import app.notes.data.NoteDao;
import app.notes.data.NoteDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NoteDatabase_Impl extends NoteDatabase {
    /**
     * volatile, so a DAO published under the lock is fully visible to threads that read it on
     * noteDao's lock-free fast path.
     */
    public volatile NoteDaoImpl daoInstance;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper openHelper = new RoomOpenHelper(config,
                new RoomOpenHelper.Delegate(1) {

                    @Override
                    public final void createAllTables(SupportSQLiteDatabase db) {
                        // With AUTOINCREMENT, SQLite does not reuse the ids of deleted rows. Every
                        // column except id accepts NULL, and favorite is stored as an INTEGER.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `Notes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sub_title` TEXT, `date_time` TEXT, `note_text` TEXT, `img_path` TEXT, `web_link` TEXT, `color` TEXT, `favorite` INTEGER)");
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // INSERT OR REPLACE keeps a single master row, so recreating the tables
                        // overwrites the stored identity hash instead of adding a second row;
                        // RoomOpenHelper checks that hash against its constructor argument on
                        // every open.
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '85d2b4fd5f7666b2de53d737d50b55c2')");
                    }

                    @Override
                    public final void dropAllTables(SupportSQLiteDatabase db) {
                        db.execSQL("DROP TABLE IF EXISTS `Notes`");
                        List<? extends RoomDatabase.Callback> callbacks;
                        if ((callbacks = NoteDatabase_Impl.this.mCallbacks) != null) {
                            for (RoomDatabase.Callback callback : callbacks) {
                                callback.getClass();
                            }
                        }
                    }

                    @Override
                    public final void onCreate(SupportSQLiteDatabase db) {
                        List<? extends RoomDatabase.Callback> callbacks;
                        if ((callbacks = NoteDatabase_Impl.this.mCallbacks) != null) {
                            for (RoomDatabase.Callback callback : callbacks) {
                                callback.getClass();
                            }
                        }
                    }

                    @Override
                    public final void onOpen(SupportSQLiteDatabase db) {
                        // The connection must be stored before the invalidation tracker is
                        // initialized, because the tracker sets up its state on this same
                        // connection.
                        NoteDatabase_Impl.this.mDatabase = db;
                        NoteDatabase_Impl.this.internalInitInvalidationTracker(db);
                        List<? extends RoomDatabase.Callback> callbacks;
                        if ((callbacks = NoteDatabase_Impl.this.mCallbacks) != null) {
                            for (RoomDatabase.Callback callback : callbacks) {
                                callback.getClass();
                            }
                        }
                    }

                    @Override
                    public final void onPreMigrate(SupportSQLiteDatabase db) {
                    }

                    @Override
                    public final void onPostMigrate(SupportSQLiteDatabase db) {
                        DBUtil.dropFtsSyncTriggers(db);
                    }

                    @Override
                    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                        // Must describe the same eight columns, types and nullability as the
                        // CREATE TABLE statement above, or every open fails validation.
                        final HashMap<String, TableInfo.Column> columns = new HashMap<>(8);
                        // In each Column, the boolean marks NOT NULL and the next number is the
                        // primary-key position, so only id is non-null and first in the key.
                        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        columns.put("sub_title", new TableInfo.Column("sub_title", "TEXT", false, 0, null, 1));
                        columns.put("date_time", new TableInfo.Column("date_time", "TEXT", false, 0, null, 1));
                        columns.put("note_text", new TableInfo.Column("note_text", "TEXT", false, 0, null, 1));
                        columns.put("img_path", new TableInfo.Column("img_path", "TEXT", false, 0, null, 1));
                        columns.put("web_link", new TableInfo.Column("web_link", "TEXT", false, 0, null, 1));
                        columns.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
                        columns.put("favorite", new TableInfo.Column("favorite", "INTEGER", false, 0, null, 1));
                        final HashSet foreignKeys = new HashSet<>(0);
                        final HashSet indices = new HashSet<>(0);
                        final TableInfo _info = new TableInfo("Notes", columns, foreignKeys, indices);
                        final TableInfo _existing = TableInfo.read(db, "Notes");
                        // Any difference, such as an extra column, a changed type or a new index,
                        // returns a failed result that carries both the expected and the found
                        // description, and Room reports it as an error when opening.
                        if (!_info.equals(_existing)) {
                            return new RoomOpenHelper.ValidationResult(false, "Notes(com.drateria.keepass.note.db.NoteDataClass).\n"
                                    + " Expected:\n" + _info + "\n"
                                    + " Found:\n" + _existing);
                        }
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "85d2b4fd5f7666b2de53d737d50b55c2", "de860d8dad5827b008558d07c3cbeeb5");
        final SupportSQLiteOpenHelper.Configuration sqliteConfig =
                SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelper).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Notes has no FTS shadow tables and no views, so only "Notes" is tracked, and queries
        // observing it run again after writes to it.
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables,
                "Notes");
    }

    @Override
    public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // Version 1 has nothing to migrate, so there are no auto-migrations and no specs for them.
        return new ArrayList<>();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<Object>>();
    }

    @Override
    public final NoteDao noteDao() {
        // Double-checked locking: the fast path skips the lock, and the second check inside it
        // makes two racing threads share one NoteDaoImpl.
        if (daoInstance != null) {
            return daoInstance;
        } else {
            synchronized (this) {
                if (daoInstance == null) {
                    daoInstance = new NoteDaoImpl(this);
                }
                return daoInstance;
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        // NoteDao needs no type converters.
        typeConvertersMap.put(NoteDao.class, Collections.emptyList());
        return typeConvertersMap;
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, because the delete and the VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If the DELETE throws, setTransactionSuccessful is skipped, and endTransaction in the
            // finally block rolls the delete back and releases the lock.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Notes`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The FULL checkpoint copies write-ahead-log pages into the main file so the VACUUM
            // can shrink it. VACUUM cannot run inside a transaction, so when a caller already had
            // an outer transaction open, endTransaction only closes the nested one, inTransaction
            // stays true, and compaction is skipped.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
