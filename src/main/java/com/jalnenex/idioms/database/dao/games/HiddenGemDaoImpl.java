/*
 * Persists and reads hidden-gem game data through Room across four sources. Levels live in
 * hidden_gem_level_db and idioms with their missed word in hidden_gem_idiom_db. Per-level hint
 * counts and times live in hidden_gem_level_result, and hidden_gem_level_view holds a summary. The
 * constructor builds statement adapters once, and the write methods reuse them. Level and idiom
 * writes, plus the view and idiom reads, suspend by passing a Callable to CoroutinesRoom and
 * returning through the continuation. Reading and saving a single level result block the calling
 * thread instead.
 */
package com.jalnenex.idioms.database.dao.games;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class HiddenGemDaoImpl implements HiddenGemDao {
  /**
   * The database is shared by every adapter and query here, and it supplies transactions and
   * Room's blocking-call checks.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<hiddengem.GemIdiomRecord> __insertionAdapterOfGemIdiomRecord;

  private final EntityInsertionAdapter<hiddengem.GemLevelPayload> __insertionAdapterOfGemLevelPayload;

  private final EntityInsertionAdapter<hiddengem.GemProgress> __insertionAdapterOfGemProgress;

  /**
   * Deletion and update both match idiom rows by idiom_id only, so any record carrying a given
   * idiom_id targets the same row.
   */
  private final EntityDeletionOrUpdateAdapter<hiddengem.GemIdiomRecord> __deletionAdapterOfGemIdiomRecord;

  private final EntityDeletionOrUpdateAdapter<hiddengem.GemIdiomRecord> __updateAdapterOfGemIdiomRecord;

  public HiddenGemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGemIdiomRecord = new EntityInsertionAdapter<hiddengem.GemIdiomRecord>(__db) {
      @Override
      public String createQuery() {
        // Because of OR REPLACE, a record that collides with a stored row on a unique or primary
        // key replaces that row instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `hidden_gem_idiom_db` (`missed_word`,`idiom_id`,`idiom`,`meaning`,`level_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, hiddengem.GemIdiomRecord value) {
        // Each text field is bound as SQL NULL when absent. Placeholders are numbered from 1 in
        // the column order of the INSERT.
        if (value.getMissedWord() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMissedWord());
        }
        if (value.getIdiomId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdiomId());
        }
        if (value.getIdiom() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdiom());
        }
        if (value.getMeaning() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMeaning());
        }
        // level_id is bound through bindLong with no null branch, unlike the text fields.
        stmt.bindLong(5, value.getLevelId());
      }
    };
    this.__insertionAdapterOfGemLevelPayload = new EntityInsertionAdapter<hiddengem.GemLevelPayload>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `hidden_gem_level_db` (`level_id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, hiddengem.GemLevelPayload value) {
        stmt.bindLong(1, value.getLevelId());
      }
    };
    this.__insertionAdapterOfGemProgress = new EntityInsertionAdapter<hiddengem.GemProgress>(__db) {
      @Override
      public String createQuery() {
        // Results use the same replace-on-conflict rule, so a result colliding on a key overwrites
        // the earlier hints and time.
        return "INSERT OR REPLACE INTO `hidden_gem_level_result` (`hints`,`level_id`,`time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, hiddengem.GemProgress value) {
        stmt.bindLong(1, value.getHints());
        stmt.bindLong(2, value.getLevelId());
        stmt.bindLong(3, value.getTime());
      }
    };
    this.__deletionAdapterOfGemIdiomRecord = new EntityDeletionOrUpdateAdapter<hiddengem.GemIdiomRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `hidden_gem_idiom_db` WHERE `idiom_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, hiddengem.GemIdiomRecord value) {
        if (value.getIdiomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdiomId());
        }
      }
    };
    this.__updateAdapterOfGemIdiomRecord = new EntityDeletionOrUpdateAdapter<hiddengem.GemIdiomRecord>(__db) {
      @Override
      public String createQuery() {
        // The SET list fills placeholders 1 to 5 and the WHERE clause takes the sixth.
        return "UPDATE OR REPLACE `hidden_gem_idiom_db` SET `missed_word` = ?,`idiom_id` = ?,`idiom` = ?,`meaning` = ?,`level_id` = ? WHERE `idiom_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, hiddengem.GemIdiomRecord value) {
        if (value.getMissedWord() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMissedWord());
        }
        if (value.getIdiomId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdiomId());
        }
        if (value.getIdiom() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdiom());
        }
        if (value.getMeaning() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMeaning());
        }
        stmt.bindLong(5, value.getLevelId());
        // Slot 6 takes the same idiom_id as slot 2. The row is matched on the value the SET writes
        // back, so an update never changes a row's idiom_id.
        if (value.getIdiomId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIdiomId());
        }
      }
    };
  }

  @Override
  public Object insertLevels(final List<? extends hiddengem.GemLevelPayload> levels,
      Continuation<? super Unit> continuation) {
    // The true flag runs the Callable as a transactional write under CoroutinesRoom. The Unit
    // result comes back through the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is committed in one transaction. If any row throws, endTransaction runs
        // without the success mark and none of the rows are kept.
        __db.beginTransaction();
        try {
          __insertionAdapterOfGemLevelPayload.insert(levels);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertIdioms(final List<? extends hiddengem.GemIdiomRecord> idioms,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Idioms follow the same all-or-nothing rule as levels, with conflicting rows replaced
          // rather than rejected.
          __insertionAdapterOfGemIdiomRecord.insert(idioms);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspending read of the summary view, where time and hints are Integer so a NULL column stays
   * null rather than becoming a number.
   */
  @Override
  public Object getLevelViews(Continuation<? super List<hiddengem.GemLevelRow>> continuation) {
    final String _sql = "SELECT * FROM hidden_gem_level_view";
    // The query is acquired before the Callable runs but released only inside its finally block,
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs this read without a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<List<hiddengem.GemLevelRow>>() {
      @Override
      public List<hiddengem.GemLevelRow> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "level_id");
          final int _cursorIndexOfIdiomCount = CursorUtil.getColumnIndexOrThrow(_cursor, "idiomCount");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfHints = CursorUtil.getColumnIndexOrThrow(_cursor, "hints");
          final List<hiddengem.GemLevelRow> _result = new ArrayList<hiddengem.GemLevelRow>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final hiddengem.GemLevelRow _item;
            final hiddengem.GemLevelPayload _tmpLevel;
            final int _tmpIdiomCount;
            _tmpIdiomCount = _cursor.getInt(_cursorIndexOfIdiomCount);
            final Integer _tmpTime;
            // isNull is checked before getInt because an int cannot carry a missing value. A row
            // with time 40 and hints NULL yields time 40 and a null hint count.
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getInt(_cursorIndexOfTime);
            }
            final Integer _tmpHints;
            if (_cursor.isNull(_cursorIndexOfHints)) {
              _tmpHints = null;
            } else {
              _tmpHints = _cursor.getInt(_cursorIndexOfHints);
            }
            // A level object is created only when level_id is present; otherwise the row's level
            // is null while idiomCount is still read.
            if (!_cursor.isNull(_cursorIndexOfLevelId)) {
              _tmpLevel = new hiddengem.GemLevelPayload();
              final int _tmpLevelId;
              _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
              _tmpLevel.setLevelId(_tmpLevelId);
            } else {
              _tmpLevel = null;
            }
            // Constructor argument order is level, idiomCount, time, hints, and it must match the
            // row class's parameters.
            _item = new hiddengem.GemLevelRow(_tmpLevel,_tmpIdiomCount,_tmpTime,_tmpHints);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Suspending lookup of every idiom with the given level_id. A level with no idioms yields an
   * empty list, not null.
   */
  @Override
  public Object getIdiomsByLevel(final int levelId, Continuation<? super List<hiddengem.GemIdiomRecord>> continuation) {
    final String _sql = "SELECT * FROM hidden_gem_idiom_db WHERE level_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound here, before the Callable runs, so the query handed to CoroutinesRoom
    // is complete.
    _statement.bindLong(_argIndex, levelId);
    return CoroutinesRoom.execute(__db, false, new Callable<List<hiddengem.GemIdiomRecord>>() {
      @Override
      public List<hiddengem.GemIdiomRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once before the loop, and a missing column
          // throws here.
          final int _cursorIndexOfMissedWord = CursorUtil.getColumnIndexOrThrow(_cursor, "missed_word");
          final int _cursorIndexOfIdiomId = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom_id");
          final int _cursorIndexOfIdiom = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom");
          final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
          final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "level_id");
          // The list is pre-sized to the row count, and each row becomes a new record filled
          // through setters.
          final List<hiddengem.GemIdiomRecord> _result = new ArrayList<hiddengem.GemIdiomRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final hiddengem.GemIdiomRecord _item;
            final String _tmpMissedWord;
            _tmpMissedWord = _cursor.getString(_cursorIndexOfMissedWord);
            final String _tmpIdiomId;
            _tmpIdiomId = _cursor.getString(_cursorIndexOfIdiomId);
            final String _tmpIdiom;
            _tmpIdiom = _cursor.getString(_cursorIndexOfIdiom);
            final String _tmpMeaning;
            _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
            final int _tmpLevelId;
            _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
            _item = new hiddengem.GemIdiomRecord();
            _item.setMissedWord(_tmpMissedWord);
            _item.setIdiomId(_tmpIdiomId);
            _item.setIdiom(_tmpIdiom);
            _item.setMeaning(_tmpMeaning);
            _item.setLevelId(_tmpLevelId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * The mapping matches getIdiomsByLevel but covers the whole table, with no filter and no ORDER
   * BY.
   */
  @Override
  public Object getAllIdioms(Continuation<? super List<hiddengem.GemIdiomRecord>> continuation) {
    final String _sql = "SELECT * FROM hidden_gem_idiom_db";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<hiddengem.GemIdiomRecord>>() {
      @Override
      public List<hiddengem.GemIdiomRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMissedWord = CursorUtil.getColumnIndexOrThrow(_cursor, "missed_word");
          final int _cursorIndexOfIdiomId = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom_id");
          final int _cursorIndexOfIdiom = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom");
          final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
          final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "level_id");
          final List<hiddengem.GemIdiomRecord> _result = new ArrayList<hiddengem.GemIdiomRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final hiddengem.GemIdiomRecord _item;
            final String _tmpMissedWord;
            _tmpMissedWord = _cursor.getString(_cursorIndexOfMissedWord);
            final String _tmpIdiomId;
            _tmpIdiomId = _cursor.getString(_cursorIndexOfIdiomId);
            final String _tmpIdiom;
            _tmpIdiom = _cursor.getString(_cursorIndexOfIdiom);
            final String _tmpMeaning;
            _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
            final int _tmpLevelId;
            _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
            _item = new hiddengem.GemIdiomRecord();
            _item.setMissedWord(_tmpMissedWord);
            _item.setIdiomId(_tmpIdiomId);
            _item.setIdiom(_tmpIdiom);
            _item.setMeaning(_tmpMeaning);
            _item.setLevelId(_tmpLevelId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Blocking read that returns the first result row for the level, or null when none exists. Extra
   * rows with the same level_id are ignored.
   */
  @Override
  public hiddengem.GemProgress getLevelResult(final int levelId) {
    final String _sql = "SELECT * FROM hidden_gem_level_result WHERE level_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, levelId);
    // Room's guard against running this blocking query from inside a suspending transaction
    // context; it throws instead of proceeding.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHints = CursorUtil.getColumnIndexOrThrow(_cursor, "hints");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "level_id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final hiddengem.GemProgress _result;
      // moveToFirst is false on an empty cursor, which is the only path that returns null.
      if (_cursor.moveToFirst()) {
        _result = new hiddengem.GemProgress();
        final int _tmpHints;
        _tmpHints = _cursor.getInt(_cursorIndexOfHints);
        _result.setHints(_tmpHints);
        final int _tmpLevelId;
        _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
        _result.setLevelId(_tmpLevelId);
        final int _tmpTime;
        _tmpTime = _cursor.getInt(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking single-result write, wrapped in its own transaction so a failure rolls back and
   * propagates to the caller.
   */
  @Override
  public void insertResult(final hiddengem.GemProgress result) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGemProgress.insert(result);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
