/*
 * Concrete Room database for the single PassX table at schema version 1. createOpenHelper supplies
 * the callbacks Room runs when the SQLite file is created, opened or migrated, and checks that the
 * table on disk matches the expected columns. createInvalidationTracker registers PassX so that
 * observable queries refresh after writes. getPassDao lazily creates one shared DAO, and
 * clearAllTables empties the table and then compacts the file.
 */
package com.drateria.keepass.pass.urlpass.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.DatabaseConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.passes.PassDao;
import app.passes.PassDao_Impl;

public final class PassDataBase_Impl extends PassDataBase {
    /**
     * Volatile so that the unlocked first read in getPassDao sees a fully built DAO published by
     * another thread.
     */
    public volatile PassDao_Impl _passDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 is the schema version; a database file stored with a different version sends Room
        // down its migration path instead of a plain open.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Only id is NOT NULL and auto-incremented; every other column may hold null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PassX` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `email` TEXT, `password` TEXT, `date` TEXT, `image` INTEGER, `favorite` INTEGER, `note` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity hash in the single row with id 42; on each open Room
                // compares the stored value with the hash passed below to detect a schema change
                // made without a version bump.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '055475ddd72d6dc61881b3f46800a38a')");
            }

            // Used by destructive migration: the table is dropped and every registered callback is
            // told before the tables are rebuilt.
            protected void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `PassX`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored before the invalidation tracker and callbacks run, so
                // they can already use it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes any full-text-search sync triggers before migrating so they cannot fire
                // on half-migrated tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsPassX = new HashMap<String, TableInfo.Column>(8);
                // id is INTEGER, NOT NULL and first in the primary key; the remaining columns are
                // nullable and have key position 0, meaning not part of the key.
                _columnsPassX.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPassX.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPassX.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPassX.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPassX.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPassX.put("image", new TableInfo.Column("image", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPassX.put("favorite", new TableInfo.Column("favorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPassX.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys and no indices are expected, so any found on disk also fail
                // validation.
                final HashSet<TableInfo.ForeignKey> _foreignKeysPassX = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPassX = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPassX = new TableInfo("PassX", _columnsPassX, _foreignKeysPassX, _indicesPassX);
                final TableInfo _existingPassX = TableInfo.read(_db, "PassX");
                // Any difference in columns, types, nullability, key, foreign keys or indices
                // fails validation, and Room then raises an error carrying this text with the
                // expected and found layouts side by side.
                if (!_infoPassX.equals(_existingPassX)) {
                    return new RoomOpenHelper.ValidationResult(false, "PassX(com.drateria.keepass.pass.urlpass.db.PassDataClass).\n"
                            + " Expected:\n" + _infoPassX + "\n"
                            + " Found:\n" + _existingPassX);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "055475ddd72d6dc61881b3f46800a38a", "ad757cf026d320347afeb93fb1d527b3");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The factory comes from the builder configuration, so the SQLite helper actually used is
        // whichever one the builder selected.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no full-text shadow tables and no views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PassX");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, since the delete and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Rows are deleted inside a transaction so the delete commits as one step.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `PassX`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full write-ahead-log checkpoint copies the log back
            // into the main file; VACUUM then shrinks the file, but only when no outer transaction
            // is open, because SQLite refuses VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // PassDao is registered with an empty list, meaning it needs no type converters.
        _typeConvertersMap.put(PassDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are declared, so the set is empty.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations exist for version 1.
        return new ArrayList<Migration>();
    }

    @Override
    public PassDao getPassDao() {
        // Double-checked locking: the common path returns without taking the lock, and the check
        // is repeated inside the lock so only one DAO is ever created.
        if (_passDao != null) {
            return _passDao;
        } else {
            synchronized(this) {
                if(_passDao == null) {
                    _passDao = new PassDao_Impl(this);
                }
                return _passDao;
            }
        }
    }
}
