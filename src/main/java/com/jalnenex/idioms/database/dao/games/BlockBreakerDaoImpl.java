/*
 * Persists and reads block-breaker game data through Room across four sources: the
 * block_breaker_level and block_breaker_idiom tables, per-level results in
 * block_breaker_level_result, and the block_breaker_level_view summary. The constructor prepares
 * statement adapters once, and the write methods reuse them. Each adapter pairs a SQL template
 * with a bind method that copies entity fields into numbered placeholders. Level and idiom lists
 * are written by suspending methods that return through a continuation, while idiom lookups,
 * result reads and result writes block the calling thread. Every read acquires a pooled query,
 * maps each cursor row onto an entity by column name, and closes and releases in a finally block.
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

public final class BlockBreakerDaoImpl implements BlockBreakerDao {
  /**
   * The database is shared by every adapter and query here, and it supplies the transactions and
   * the blocking-call checks.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<blockbreaker.LevelIdiomRecord> __insertionAdapterOfLevelIdiomRecord;

  private final EntityInsertionAdapter<blockbreaker.LevelRecord> __insertionAdapterOfLevelRecord;

  private final EntityInsertionAdapter<blockbreaker.BlockBreakerProgress> __insertionAdapterOfBlockBreakerProgress;

  /**
   * Deletes and updates find idiom rows by idiom_id alone, so any record carrying a given idiom_id
   * targets the same stored row.
   */
  private final EntityDeletionOrUpdateAdapter<blockbreaker.LevelIdiomRecord> __deletionAdapterOfLevelIdiomRecord;

  private final EntityDeletionOrUpdateAdapter<blockbreaker.LevelIdiomRecord> __updateAdapterOfLevelIdiomRecord;

  public BlockBreakerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLevelIdiomRecord = new EntityInsertionAdapter<blockbreaker.LevelIdiomRecord>(__db) {
      @Override
      public String createQuery() {
        // Because of OR REPLACE, a record that collides with an existing row on a unique or
        // primary key replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `block_breaker_idiom` (`base`,`missing_word`,`idiom_id`,`idiom`,`meaning`,`level_id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, blockbreaker.LevelIdiomRecord value) {
        // A missing text field is bound as SQL NULL. Placeholders are numbered from 1, in the
        // column order of the INSERT above.
        if (value.getBase() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBase());
        }
        if (value.getMissingWord() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMissingWord());
        }
        if (value.getIdiomId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdiomId());
        }
        if (value.getIdiom() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIdiom());
        }
        if (value.getMeaning() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMeaning());
        }
        // level_id goes through bindLong with no null branch, unlike the text columns before it.
        stmt.bindLong(6, value.getLevelId());
      }
    };
    this.__insertionAdapterOfLevelRecord = new EntityInsertionAdapter<blockbreaker.LevelRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `block_breaker_level` (`level_id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, blockbreaker.LevelRecord value) {
        stmt.bindLong(1, value.getLevelId());
      }
    };
    this.__insertionAdapterOfBlockBreakerProgress = new EntityInsertionAdapter<blockbreaker.BlockBreakerProgress>(__db) {
      @Override
      public String createQuery() {
        // Results use the same OR REPLACE rule, so saving a result that collides on a key
        // overwrites the stored row rather than keeping both.
        return "INSERT OR REPLACE INTO `block_breaker_level_result` (`mistakes`,`level_id`,`time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, blockbreaker.BlockBreakerProgress value) {
        stmt.bindLong(1, value.getMistakes());
        stmt.bindLong(2, value.getLevelId());
        stmt.bindLong(3, value.getTime());
      }
    };
    this.__deletionAdapterOfLevelIdiomRecord = new EntityDeletionOrUpdateAdapter<blockbreaker.LevelIdiomRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `block_breaker_idiom` WHERE `idiom_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, blockbreaker.LevelIdiomRecord value) {
        if (value.getIdiomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdiomId());
        }
      }
    };
    this.__updateAdapterOfLevelIdiomRecord = new EntityDeletionOrUpdateAdapter<blockbreaker.LevelIdiomRecord>(__db) {
      @Override
      public String createQuery() {
        // The SET list fills placeholders 1 to 6 and the WHERE clause uses the seventh.
        return "UPDATE OR REPLACE `block_breaker_idiom` SET `base` = ?,`missing_word` = ?,`idiom_id` = ?,`idiom` = ?,`meaning` = ?,`level_id` = ? WHERE `idiom_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, blockbreaker.LevelIdiomRecord value) {
        if (value.getBase() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBase());
        }
        if (value.getMissingWord() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMissingWord());
        }
        if (value.getIdiomId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdiomId());
        }
        if (value.getIdiom() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIdiom());
        }
        if (value.getMeaning() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMeaning());
        }
        stmt.bindLong(6, value.getLevelId());
        // Slot 7 takes the same idiom_id as slot 3. The SET therefore writes back the value it
        // matched on, and this update never moves a row to a new idiom_id.
        if (value.getIdiomId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIdiomId());
        }
      }
    };
  }

  @Override
  public Object insertLevels(final List<? extends blockbreaker.LevelRecord> levels,
      Continuation<? super Unit> continuation) {
    // The true flag tells CoroutinesRoom that this work writes inside a transaction. The Unit
    // result reaches the caller through the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is written in one transaction. An exception on any row rolls back every
        // row of the call, and an empty list commits an empty transaction.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLevelRecord.insert(levels);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertIdioms(final List<? extends blockbreaker.LevelIdiomRecord> idioms,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Idioms follow the same all-or-nothing rule as levels, with the OR REPLACE conflict
          // handling from the constructor.
          __insertionAdapterOfLevelIdiomRecord.insert(idioms);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Blocking lookup of every idiom whose level_id equals levelId. A level with no idioms gives an
   * empty list, never null.
   */
  @Override
  public List<blockbreaker.LevelIdiomRecord> getIdiomsByLevel(final int levelId) {
    final String _sql = "SELECT * FROM block_breaker_idiom WHERE level_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The level id fills the single placeholder, which is counted from 1.
    _statement.bindLong(_argIndex, levelId);
    // Room's guard against running this blocking query from inside a suspending transaction
    // context; it throws instead of proceeding.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. Column order in the table
      // does not matter, but a missing column throws here.
      final int _cursorIndexOfBase = CursorUtil.getColumnIndexOrThrow(_cursor, "base");
      final int _cursorIndexOfMissingWord = CursorUtil.getColumnIndexOrThrow(_cursor, "missing_word");
      final int _cursorIndexOfIdiomId = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom_id");
      final int _cursorIndexOfIdiom = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom");
      final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "level_id");
      // The list is pre-sized to the cursor's row count, so ten matching rows allocate room for
      // ten records up front.
      final List<blockbreaker.LevelIdiomRecord> _result = new ArrayList<blockbreaker.LevelIdiomRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final blockbreaker.LevelIdiomRecord _item;
        final String _tmpBase;
        _tmpBase = _cursor.getString(_cursorIndexOfBase);
        final String _tmpMissingWord;
        _tmpMissingWord = _cursor.getString(_cursorIndexOfMissingWord);
        final String _tmpIdiomId;
        _tmpIdiomId = _cursor.getString(_cursorIndexOfIdiomId);
        final String _tmpIdiom;
        _tmpIdiom = _cursor.getString(_cursorIndexOfIdiom);
        final String _tmpMeaning;
        _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        final int _tmpLevelId;
        _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
        // Each row becomes a fresh record filled through setters, one per column read above.
        _item = new blockbreaker.LevelIdiomRecord();
        _item.setBase(_tmpBase);
        _item.setMissingWord(_tmpMissingWord);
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

  /**
   * Returns the first matching result row, or null when the level has none. Any further rows with
   * the same level_id are ignored.
   */
  @Override
  public blockbreaker.BlockBreakerProgress getLevelResult(final int levelId) {
    final String _sql = "SELECT * FROM block_breaker_level_result WHERE level_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, levelId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMistakes = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakes");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "level_id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final blockbreaker.BlockBreakerProgress _result;
      // moveToFirst is false on an empty cursor, which is the only path that yields null.
      if (_cursor.moveToFirst()) {
        _result = new blockbreaker.BlockBreakerProgress();
        final int _tmpMistakes;
        _tmpMistakes = _cursor.getInt(_cursorIndexOfMistakes);
        _result.setMistakes(_tmpMistakes);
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
   * The mapping is the same as in getIdiomsByLevel, but it reads the whole idiom table with no
   * filter and no ORDER BY, so row order is whatever SQLite returns.
   */
  @Override
  public List<blockbreaker.LevelIdiomRecord> getAllIdioms() {
    final String _sql = "SELECT * FROM block_breaker_idiom";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBase = CursorUtil.getColumnIndexOrThrow(_cursor, "base");
      final int _cursorIndexOfMissingWord = CursorUtil.getColumnIndexOrThrow(_cursor, "missing_word");
      final int _cursorIndexOfIdiomId = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom_id");
      final int _cursorIndexOfIdiom = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom");
      final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "level_id");
      final List<blockbreaker.LevelIdiomRecord> _result = new ArrayList<blockbreaker.LevelIdiomRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final blockbreaker.LevelIdiomRecord _item;
        final String _tmpBase;
        _tmpBase = _cursor.getString(_cursorIndexOfBase);
        final String _tmpMissingWord;
        _tmpMissingWord = _cursor.getString(_cursorIndexOfMissingWord);
        final String _tmpIdiomId;
        _tmpIdiomId = _cursor.getString(_cursorIndexOfIdiomId);
        final String _tmpIdiom;
        _tmpIdiom = _cursor.getString(_cursorIndexOfIdiom);
        final String _tmpMeaning;
        _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        final int _tmpLevelId;
        _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
        _item = new blockbreaker.LevelIdiomRecord();
        _item.setBase(_tmpBase);
        _item.setMissingWord(_tmpMissingWord);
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

  /**
   * Blocking write of one result inside its own transaction. A failure rolls back the write and
   * the exception propagates to the caller.
   */
  @Override
  public void insertResult(final blockbreaker.BlockBreakerProgress result) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlockBreakerProgress.insert(result);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads the summary view, where time and mistakes are kept as Integer so a NULL column stays
   * null instead of becoming a number.
   */
  @Override
  public List<blockbreaker.IdiomProgressRow> getLevelViews() {
    final String _sql = "SELECT * FROM block_breaker_level_view";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "level_id");
      final int _cursorIndexOfIdiomCount = CursorUtil.getColumnIndexOrThrow(_cursor, "idiomCount");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfMistakes = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakes");
      final List<blockbreaker.IdiomProgressRow> _result = new ArrayList<blockbreaker.IdiomProgressRow>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final blockbreaker.IdiomProgressRow _item;
        final blockbreaker.LevelRecord _tmpLevel;
        final int _tmpIdiomCount;
        _tmpIdiomCount = _cursor.getInt(_cursorIndexOfIdiomCount);
        final Integer _tmpTime;
        // isNull is checked before getInt because an int cannot carry a missing value. A row with
        // time NULL and mistakes 2 yields a null time and a mistakes value of 2.
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getInt(_cursorIndexOfTime);
        }
        final Integer _tmpMistakes;
        if (_cursor.isNull(_cursorIndexOfMistakes)) {
          _tmpMistakes = null;
        } else {
          _tmpMistakes = _cursor.getInt(_cursorIndexOfMistakes);
        }
        // A level object is built only when level_id is present; otherwise the row's level is null
        // while idiomCount is still read.
        if (!_cursor.isNull(_cursorIndexOfLevelId)) {
          _tmpLevel = new blockbreaker.LevelRecord();
          final int _tmpLevelId;
          _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
          _tmpLevel.setLevelId(_tmpLevelId);
        } else {
          _tmpLevel = null;
        }
        // Constructor argument order is level, idiomCount, time, mistakes, and it must match the
        // row class's parameters.
        _item = new blockbreaker.IdiomProgressRow(_tmpLevel,_tmpIdiomCount,_tmpTime,_tmpMistakes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
