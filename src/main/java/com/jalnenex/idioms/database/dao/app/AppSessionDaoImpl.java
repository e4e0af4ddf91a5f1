/*
 * Stores and reads app-open session records in the app_open_session table through Room. Each
 * session's Date timestamp is turned into text on the way in and parsed back on the way out, using
 * one shared DateFormatter. The constructor builds an insertion adapter that binds the formatted
 * timestamp. insert runs that adapter inside a write transaction, and getAll maps each returned
 * row back into a session object. Both methods suspend: each hands a Callable to CoroutinesRoom
 * and delivers its result through the continuation.
 */
package com.jalnenex.idioms.database.dao.app;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.DateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AppSessionDaoImpl implements AppSessionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<sessions.AppOpenSession> __insertionAdapterOfAppOpenSession;

  /**
   * One converter instance is used both when binding timestamps in the insertion adapter and when
   * parsing them in getAll.
   */
  private final DateFormatter __dateFormatter = new DateFormatter();

  public AppSessionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppOpenSession = new EntityInsertionAdapter<sessions.AppOpenSession>(__db) {
      @Override
      public String createQuery() {
        // Because of OR IGNORE, a row that breaks a table constraint is skipped without raising an
        // error, and any row already stored stays unchanged.
        return "INSERT OR IGNORE INTO `app_open_session` (`time_stamp`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, sessions.AppOpenSession value) {
        final String _tmp;
        _tmp = __dateFormatter.formatDate(value.getTimeStamp());
        // The formatter may return null, so that case is bound as SQL NULL instead of going
        // through bindString.
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
      }
    };
  }

  @Override
  public Object insert(final sessions.AppOpenSession session,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The adapter write has its own transaction. If it throws, endTransaction runs without
        // setTransactionSuccessful and the insert is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAppOpenSession.insert(session);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(Continuation<? super List<sessions.AppOpenSession>> continuation) {
    // Rows are sorted descending by the stored time_stamp text and capped at seven, so callers get
    // at most seven sessions.
    final String _sql = "SELECT * FROM app_open_session ORDER BY  time_stamp DESC LIMIT 7";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<sessions.AppOpenSession>>() {
      @Override
      public List<sessions.AppOpenSession> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
          final List<sessions.AppOpenSession> _result = new ArrayList<sessions.AppOpenSession>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final sessions.AppOpenSession _item;
            final Date _tmpTimeStamp;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTimeStamp);
            _tmpTimeStamp = __dateFormatter.parseDate(_tmp);
            _item = new sessions.AppOpenSession(_tmpTimeStamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query object is released, whether mapping
          // succeeded or threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
