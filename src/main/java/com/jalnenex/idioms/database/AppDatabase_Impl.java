/*
 * Implements AppDatabase on Room with one table, app_open_session, keyed by a TEXT time_stamp.
 * createOpenHelper hands Room a version-1 delegate that creates, drops, validates and opens that
 * table and forwards each lifecycle event to every registered callback, while
 * createInvalidationTracker watches the same table. clearAllTables empties it off the main thread,
 * and appDao lazily builds one AppSessionDaoImpl shared by all callers.
 */
package com.jalnenex.idioms.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.jalnenex.idioms.database.dao.app.AppSessionDao;
import com.jalnenex.idioms.database.dao.app.AppSessionDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    private volatile AppSessionDao appSessionDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views exist, so both maps are empty and only app_open_session is
        // tracked for changes.
        final HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "app_open_session");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // Delegate(1) declares schema version 1; the two strings after the delegate are the
        // identity hash and the legacy hash that RoomOpenHelper checks.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `app_open_session` (`time_stamp` TEXT NOT NULL, PRIMARY KEY(`time_stamp`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 records the same identity hash passed to RoomOpenHelper, so later opens
                // can compare the stored value with the expected one.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '577bfadadc007633adaa56839af4d70b')");
            }

            // Called when a destructive migration discards data; each registered callback is told
            // after the table is dropped.
            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `app_open_session`");
                if (mCallbacks != null) {
                  int _size = mCallbacks.size();
                  for (int _i = 0; _i < _size; _i++) {
                    mCallbacks.get(_i).onDestructiveMigration(db);
                  }
                }
            }

            @Override
            protected void onCreate(final SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                  int _size = mCallbacks.size();
                  for (int _i = 0; _i < _size; _i++) {
                    mCallbacks.get(_i).onCreate(db);
                  }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // Assigned before internalInitInvalidationTracker(db) and the loop, so both run with
                // mDatabase already set to this database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                  int _size = mCallbacks.size();
                  for (int _i = 0; _i < _size; _i++) {
                    mCallbacks.get(_i).onOpen(db);
                  }
                }
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            // Clears FTS sync triggers through DBUtil before any migration step runs.
            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Expected shape: one TEXT column time_stamp, not null, at primary key position 1,
                // with no foreign keys and no indices, marked CREATED_FROM_ENTITY.
                final HashMap<String, TableInfo.Column> _columnsAppOpenSession = new HashMap<String, TableInfo.Column>(1);
                _columnsAppOpenSession.put("time_stamp", new TableInfo.Column("time_stamp", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAppOpenSession = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAppOpenSession = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAppOpenSession = new TableInfo("app_open_session", _columnsAppOpenSession, _foreignKeysAppOpenSession, _indicesAppOpenSession);
                final TableInfo _existingAppOpenSession = TableInfo.read(db, "app_open_session");
                // Any difference from the shape read back from the file, such as an extra column
                // or a nullable time_stamp, yields an invalid result whose message prints both
                // shapes.
                if (!_infoAppOpenSession.equals(_existingAppOpenSession)) {
                  return new RoomOpenHelper.ValidationResult(false, "app_open_session(com.jalnenex.idioms.database.entities.app.AppOpenSessionDbo).\n"
                          + " Expected:\n" + _infoAppOpenSession + "\n"
                          + " Found:\n" + _existingAppOpenSession);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "577bfadadc007633adaa56839af4d70b", "c3306aab8db195516aa50ea95cf1362d");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Deletes every row in one transaction, then checkpoints the write-ahead log and vacuums the
     * file when no transaction is open.
     */
    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread unless the database allows main-thread
        // queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `app_open_session`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so if a caller still holds an outer
            // transaction the vacuum is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public AppSessionDao appDao() {
        // The volatile read skips locking once the DAO exists, and the synchronized block ensures
        // only one AppSessionDaoImpl is ever built.
        if (appSessionDao != null) {
            return appSessionDao;
        } else {
            synchronized(this) {
                if(appSessionDao == null) {
                    appSessionDao = new AppSessionDaoImpl(this);
                }
                return appSessionDao;
            }
        }
    }
}
