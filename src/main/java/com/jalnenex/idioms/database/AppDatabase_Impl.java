package com.jalnenex.idioms.database;

import androidx.room.i_2;
import androidx.room.o_2;
import androidx.room.util.f_2;

import com.jalnenex.idioms.database.dao.app.AppSessionDao;
import com.jalnenex.idioms.database.dao.app.AppSessionDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Database with the single table app_open_session.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Created on the first appDao call. Volatile so the unlocked read in appDao sees a fully built
     * instance.
     */
    private volatile AppSessionDao appSessionDao;

    @Override
    protected i_2 e() {
        final HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Only app_open_session is registered here. There are no shadow tables or views.
        return new i_2(this, shadowTablesMap, viewTables, "app_open_session");
    }

    @Override
    protected androidx.sqlite.db.c_2 f(final androidx.room.c_2 config) {
        final o_2 _openCallback = new o_2(config, new o_2.a_2(1) {
            @Override
            public void a(final androidx.sqlite.db.b_2 db) {
                // time_stamp is the text primary key, so two sessions stored under the same
                // timestamp string cannot both exist.
                db.s("CREATE TABLE IF NOT EXISTS `app_open_session` (`time_stamp` TEXT NOT NULL, PRIMARY KEY(`time_stamp`))");
                db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash literal is also passed as the first string argument after this
                // callback. The two copies must change together.
                db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '577bfadadc007633adaa56839af4d70b')");
            }

            @Override
            public void b(final androidx.sqlite.db.b_2 db) {
                // Dropping the only table discards every recorded session.
                db.s("DROP TABLE IF EXISTS `app_open_session`");
                if (AppDatabase_Impl.this.h != null) {
                  int _size = AppDatabase_Impl.this.h.size();
                  for (int _i = 0; _i < _size; _i++) {
                    AppDatabase_Impl.this.h.get(_i).b(db);
                  }
                }
            }

            @Override
            protected void c(final androidx.sqlite.db.b_2 db) {
                if (AppDatabase_Impl.this.h != null) {
                  int _size = AppDatabase_Impl.this.h.size();
                  for (int _i = 0; _i < _size; _i++) {
                    AppDatabase_Impl.this.h.get(_i).a(db);
                  }
                }
            }

            @Override
            public void d(final androidx.sqlite.db.b_2 db) {
                // Assigned before q(db) and the loop, so both run with field a already set to this
                // database.
                AppDatabase_Impl.this.a = db;
                AppDatabase_Impl.this.q(db);
                if (AppDatabase_Impl.this.h != null) {
                  int _size = AppDatabase_Impl.this.h.size();
                  for (int _i = 0; _i < _size; _i++) {
                    AppDatabase_Impl.this.h.get(_i).c(db);
                  }
                }
            }

            @Override
            public void e(final androidx.sqlite.db.b_2 db) {
            }

            @Override
            public void f(final androidx.sqlite.db.b_2 db) {
                androidx.room.util.c_2.a(db);
            }

            @Override
            protected o_2.b_2 g(final androidx.sqlite.db.b_2 db) {
                // Must describe the same table as the CREATE statement above. Any difference from
                // the table read from disk returns a false result whose message shows both
                // descriptions.
                final HashMap<String, f_2.a_2> _columnsAppOpenSession = new HashMap<String, f_2.a_2>(1);
                _columnsAppOpenSession.put("time_stamp", new f_2.a_2("time_stamp", "TEXT", true, 1, null, 1));
                final HashSet<f_2.b_2> _foreignKeysAppOpenSession = new HashSet<f_2.b_2>(0);
                final HashSet<f_2.d_2> _indicesAppOpenSession = new HashSet<f_2.d_2>(0);
                final f_2 _infoAppOpenSession = new f_2("app_open_session", _columnsAppOpenSession, _foreignKeysAppOpenSession, _indicesAppOpenSession);
                final f_2 _existingAppOpenSession = f_2.a(db, "app_open_session");
                if (!_infoAppOpenSession.equals(_existingAppOpenSession)) {
                  return new o_2.b_2(false, "app_open_session(com.jalnenex.idioms.database.entities.app.AppOpenSessionDbo).\n"
                          + " Expected:\n" + _infoAppOpenSession + "\n"
                          + " Found:\n" + _existingAppOpenSession);
                }
                return new o_2.b_2(true, null);
            }
        }, "577bfadadc007633adaa56839af4d70b", "c3306aab8db195516aa50ea95cf1362d");
        final androidx.sqlite.db.c_2.b_2 _sqlite3HelperBuilder = androidx.sqlite.db.c_2.b_2.a(config.b).c(config.c).b(_openCallback).a();
        final androidx.sqlite.db.c_2 _helper = config.a.a(_sqlite3HelperBuilder);
        return _helper;
    }

    @Override
    public AppSessionDao appDao() {
        // The fast path needs no lock once the DAO exists. Synchronizing on this keeps creation to
        // one instance.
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
