/*
 * Reads and writes idiom rows, their favorite flags and their learning-rate records in a Room
 * database, exposing each operation as a Kotlin suspend call that takes a Continuation and returns
 * Object. The constructor builds one adapter or shared statement for each write shape, and all of
 * them run against the same database. Each write method runs one adapter or statement inside an
 * explicit begin, setTransactionSuccessful and end block. Read methods acquire a pooled
 * RoomSQLiteQuery and bind arguments before the callable starts. Inside the callable they map
 * cursor rows to IdiomDbo, IdiomLearningRateDbo or CourseIdiomWithParamsView, then close the
 * cursor and release the query in finally.
 */
package com.jalnenex.idioms.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.DateFormatter;
import app.data.idiom.CourseIdiomWithParamsView;
import app.data.idiom.FavoriteIdiomDbo;
import app.data.idiom.IdiomDbo;
import app.data.idiom.IdiomLearningRateDbo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements IdiomDao3 over a single RoomDatabase. Every adapter and shared statement held in its
 * fields is created once in the constructor and reused by the methods, so one instance serves
 * every call against that database. Calls may overlap from different coroutines, because each
 * method acquires its own statement or cursor for the length of the call.
 */
public final class IdiomDaoImpl implements IdiomDao3 {
  /**
   * The database that every adapter, shared statement and query in this class is built against.
   * The beginTransaction and endTransaction calls on it bracket each write, and the read methods
   * pass it to DBUtil.query.
   */
  private final RoomDatabase __db;

  /**
   * Writes full idiom rows with INSERT OR REPLACE. insert(List) is its only caller. When a new row
   * conflicts with an existing row on a unique key, SQLite deletes the old row and writes the new
   * one instead of failing the call.
   */
  private final EntityInsertionAdapter<IdiomDbo> __insertionAdapterOfIdiomDbo;

  /**
   * Upserts a favorite flag for one idiom_id with INSERT OR REPLACE. updateProgress is its only
   * caller.
   */
  private final EntityInsertionAdapter<FavoriteIdiomDbo> __insertionAdapterOfFavoriteIdiomDbo;

  /**
   * Inserts learning-rate rows with INSERT OR IGNORE, so an insert that conflicts with an existing
   * row leaves the stored row untouched. insert(IdiomLearningRateDbo) is its only caller.
   */
  private final EntityInsertionAdapter<IdiomLearningRateDbo> __insertionAdapterOfIdiomLearningRateDbo;

  /**
   * Deletes idiom rows by id. delete(List) runs it once for each element of the list.
   */
  private final EntityDeletionOrUpdateAdapter<IdiomDbo> __deletionAdapterOfIdiomDbo;

  private final EntityDeletionOrUpdateAdapter<IdiomDbo> __updateAdapterOfIdiomDbo;

  /**
   * Rewrites a learning-rate row, matched by idiom_id, with UPDATE OR ABORT. Both insertAll and
   * delete(IdiomLearningRateDbo) run it, so those two methods only change rows that already exist.
   */
  private final EntityDeletionOrUpdateAdapter<IdiomLearningRateDbo> __updateAdapterOfIdiomLearningRateDbo;

  /**
   * Converts Date values to the text stored in the two timestamp columns, and converts that text
   * back. The same instance formats in the learning-rate write adapters and parses in getAll and
   * getById, so stored text has to be in a form that parseDate reads.
   */
  private final DateFormatter __dateConverter = new DateFormatter();

  /**
   * Deletes the idiom_learning_rate row for one idiom_id. updateByName acquires it, binds the id,
   * runs it, and must release it afterwards so the statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLearningRate;

  /**
   * Deletes the favorite_idiom row for one idiom_id. deleteById acquires it, binds the id, runs it
   * and releases it in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFavorite;

  /**
   * Builds every adapter and shared statement up front from the given database. Each one supplies
   * its SQL through createQuery, and bind maps an entity's fields onto the numbered placeholders.
   * Placeholders are 1-based, so index 1 is the first question mark.
   */
  public IdiomDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // The idioms insert adapter lists its columns in a fixed order, and bind must follow that
    // order.
    this.__insertionAdapterOfIdiomDbo = new EntityInsertionAdapter<IdiomDbo>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns map to twelve placeholders in the same order. Adding or moving a column
        // means changing both this list and every index in bind, or values land in the wrong
        // columns.
        return "INSERT OR REPLACE INTO `idioms` (`id`,`idiom`,`meaning`,`localized_meaning`,`example`,`picture_url`,`idiom_speech`,`example_speech`,`lesson_id`,`journey_id`,`idiom_order`,`language`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IdiomDbo entity) {
        // Each nullable String is bound as SQL NULL when it is absent, because bindString on an
        // Android SQLite statement rejects a null value. The same null check repeats for every
        // String field below.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getIdiom() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getIdiom());
        }
        if (entity.getMeaning() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMeaning());
        }
        if (entity.getLocalizedMeaning() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLocalizedMeaning());
        }
        if (entity.getExample() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getExample());
        }
        if (entity.getPictureUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPictureUrl());
        }
        if (entity.getIdiomSpeechUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getIdiomSpeechUrl());
        }
        if (entity.getExampleSpeechUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getExampleSpeechUrl());
        }
        if (entity.getIdiomLessonId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getIdiomLessonId());
        }
        if (entity.getIdiomJourneyId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getIdiomJourneyId());
        }
        // getOrder is a primitive int, so placeholder 11 (idiom_order) is always bound as a number
        // and never as NULL.
        statement.bindLong(11, entity.getOrder());
        if (entity.getLanguage() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getLanguage());
        }
      }
    };
    // The favorite adapter uses OR REPLACE, so a second write for the same key overwrites the
    // earlier flag instead of failing.
    this.__insertionAdapterOfFavoriteIdiomDbo = new EntityInsertionAdapter<FavoriteIdiomDbo>(__db) {
      @Override
      public String createQuery() {
        // Two columns: the idiom id and the favorite flag.
        return "INSERT OR REPLACE INTO `favorite_idiom` (`idiom_id`,`favorite`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FavoriteIdiomDbo entity) {
        if (entity.getIdiomId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getIdiomId());
        }
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0. The favorite=1 filter in
        // getAllIdiomSummaries matches this value, and the readers turn it back into a Boolean.
        _tmp = entity.isFavorite() ? 1 : 0;
        statement.bindLong(2, _tmp);
      }
    };
    // The learning-rate insert adapter maps five fields, and two of them go through the date
    // converter.
    this.__insertionAdapterOfIdiomLearningRateDbo = new EntityInsertionAdapter<IdiomLearningRateDbo>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE a conflicting insert silently does nothing and raises no error. The
        // idioms insert adapter behaves differently, because it replaces the conflicting row.
        return "INSERT OR IGNORE INTO `idiom_learning_rate` (`idiom_id`,`learning_rate`,`repeat_count`,`first_learn_timestamp`,`last_repeat_timestamp`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IdiomLearningRateDbo entity) {
        if (entity.getIdiomId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getIdiomId());
        }
        // Learning rate and repeat count are nullable Integers, widened to long for bindLong, and
        // bound as NULL when they are absent.
        if (entity.getLearningRate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getLearningRate());
        }
        if (entity.getRepeatCount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getRepeatCount());
        }
        final String _tmp;
        // The timestamp is stored as whatever text the shared converter produces. If formatDate
        // returns null, column 4 holds NULL; otherwise it holds that string. Column 5 follows the
        // same rule.
        _tmp = __dateConverter.formatDate(entity.getFirstLearnTimeStamp());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dateConverter.formatDate(entity.getLastRepeatTimeStamp());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
      }
    };
    // Delete adapter for idioms. handleMultiple runs it once for each entity it is given.
    this.__deletionAdapterOfIdiomDbo = new EntityDeletionOrUpdateAdapter<IdiomDbo>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the other fields of the passed entity have no effect on which
        // row is deleted.
        return "DELETE FROM `idioms` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IdiomDbo entity) {
        // A null id binds NULL, and `id` = NULL is never true in SQL, so such an entity deletes
        // nothing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfIdiomDbo = new EntityDeletionOrUpdateAdapter<IdiomDbo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `idioms` SET `id` = ?,`idiom` = ?,`meaning` = ?,`localized_meaning` = ?,`example` = ?,`picture_url` = ?,`idiom_speech` = ?,`example_speech` = ?,`lesson_id` = ?,`journey_id` = ?,`idiom_order` = ?,`language` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IdiomDbo entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getIdiom() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getIdiom());
        }
        if (entity.getMeaning() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMeaning());
        }
        if (entity.getLocalizedMeaning() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLocalizedMeaning());
        }
        if (entity.getExample() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getExample());
        }
        if (entity.getPictureUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPictureUrl());
        }
        if (entity.getIdiomSpeechUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getIdiomSpeechUrl());
        }
        if (entity.getExampleSpeechUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getExampleSpeechUrl());
        }
        if (entity.getIdiomLessonId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getIdiomLessonId());
        }
        if (entity.getIdiomJourneyId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getIdiomJourneyId());
        }
        statement.bindLong(11, entity.getOrder());
        if (entity.getLanguage() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getLanguage());
        }
        if (entity.getId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getId());
        }
      }
    };
    // Update adapter for learning-rate rows, shared by insertAll and delete(IdiomLearningRateDbo).
    this.__updateAdapterOfIdiomLearningRateDbo = new EntityDeletionOrUpdateAdapter<IdiomLearningRateDbo>(__db) {
      @Override
      public String createQuery() {
        // Six placeholders: five SET values, then the idiom_id again for the WHERE clause. OR
        // ABORT makes a constraint failure undo this one statement and throw, and the surrounding
        // transaction then rolls back.
        return "UPDATE OR ABORT `idiom_learning_rate` SET `idiom_id` = ?,`learning_rate` = ?,`repeat_count` = ?,`first_learn_timestamp` = ?,`last_repeat_timestamp` = ? WHERE `idiom_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IdiomLearningRateDbo entity) {
        // The SET values are bound in the same order and with the same null rules as the insert
        // adapter, so both adapters write a record in the same way.
        if (entity.getIdiomId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getIdiomId());
        }
        if (entity.getLearningRate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getLearningRate());
        }
        if (entity.getRepeatCount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getRepeatCount());
        }
        // Both timestamps go through formatDate exactly as in the insert adapter. A record read
        // back by getById and then passed in again keeps its dates, as long as parseDate and
        // formatDate agree with each other.
        final String _tmp;
        _tmp = __dateConverter.formatDate(entity.getFirstLearnTimeStamp());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dateConverter.formatDate(entity.getLastRepeatTimeStamp());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        // Placeholder 6 repeats the entity's own idiom_id, so the row is found by the key the
        // entity already carries. With a null idiom_id the WHERE clause compares against NULL,
        // matches no row, and the update changes nothing.
        if (entity.getIdiomId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getIdiomId());
        }
      }
    };
    // A shared statement that deletes one learning-rate row. Only updateByName uses it.
    this.__preparedStmtOfDeleteLearningRate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One positional argument. A NULL argument matches nothing, because idiom_id=NULL is never
        // true in SQL.
        final String _query = "DELETE FROM idiom_learning_rate WHERE idiom_id=?";
        return _query;
      }
    };
    // A shared statement that deletes one favorite row. Only deleteById uses it.
    this.__preparedStmtOfDeleteFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the learning-rate delete, but it targets favorite_idiom, so idioms and
        // learning-rate rows are left as they are.
        final String _query = "DELETE FROM favorite_idiom WHERE idiom_id=?";
        return _query;
      }
    };
  }

  /**
   * Inserts one learning-rate row and resolves with the new row id. The adapter uses OR IGNORE, so
   * a conflicting row is kept as it is. In that case Android's executeInsert reports no inserted
   * row and the returned id is -1, not the existing row's id.
   */
  @Override
  public Object insert(final IdiomLearningRateDbo learningRate,
      final Continuation<? super Long> continuation) {
    // Passing true asks Room to run the callable in its transaction context. The explicit begin
    // and end calls below still wrap the single insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful is reached only if the insert returns normally. If it throws,
        // endTransaction in finally rolls the insert back and the exception reaches the caller's
        // coroutine.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfIdiomLearningRateDbo.insertAndReturnId(learningRate);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Runs the UPDATE OR ABORT adapter once for each list element, matching on idiom_id, all in one
   * transaction. An element whose idiom_id has no stored row changes nothing and is not created.
   * If any element hits a constraint failure, setTransactionSuccessful is skipped and
   * endTransaction rolls back the elements already written. An empty list commits an empty
   * transaction.
   */
  @Override
  public Object insertAll(final List<IdiomLearningRateDbo> learningRate,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple returns the total number of rows affected, and this method discards it.
          // The caller cannot tell how many elements actually matched a row; for example, three
          // records of which one is stored give a count of 1 that nobody sees.
          __updateAdapterOfIdiomLearningRateDbo.handleMultiple(learningRate);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Writes all idioms in one transaction with INSERT OR REPLACE. A failure part way through rolls
   * back the whole list. If two elements share a key, the later element overwrites the earlier one
   * within the same call.
   */
  @Override
  public Object insert(final List<? extends IdiomDbo> idiom,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert runs the compiled statement once for each element, rebinding all twelve
          // placeholders every time.
          __insertionAdapterOfIdiomDbo.insert(idiom);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Stores the favorite flag of one idiom through the OR REPLACE adapter. If idiom_id is a key of
   * favorite_idiom, a second call for the same idiom replaces the earlier flag. Returns Unit, so
   * the row id is not reported.
   */
  @Override
  public Object updateProgress(final FavoriteIdiomDbo favoriteIdiomDbo,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFavoriteIdiomDbo.insert(favoriteIdiomDbo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes each idiom by id inside one transaction. Entities whose id matches no row are skipped
   * without error. This method runs no statement against favorite_idiom or idiom_learning_rate.
   */
  @Override
  public Object delete(final List<? extends IdiomDbo> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple deletes one entity at a time and its affected-row count is discarded.
          // An empty list issues no delete at all.
          __deletionAdapterOfIdiomDbo.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Runs the UPDATE OR ABORT adapter on the given record. It rewrites the stored row matched by
   * idiom_id with the record's values, and this call deletes no row.
   */
  @Override
  public Object delete(final IdiomLearningRateDbo learningProgressDbo,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the update a single time. If the record's idiom_id is not stored, nothing
          // changes and no error is raised.
          __updateAdapterOfIdiomLearningRateDbo.handle(learningProgressDbo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Loads every row of the idioms table into IdiomDbo objects, in the order the cursor returns
   * them. An empty table gives an empty list, never null.
   */
  @Override
  public Object getAllIdioms(final Continuation<? super List<IdiomDbo>> continuation) {
    final String _sql = "SELECT * FROM idioms";
    // The argument count is 0 because the SQL has no placeholders. The pooled query is handed back
    // in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing false runs the read without opening a transaction around it.
    return CoroutinesRoom.execute(__db, false, new Callable<List<IdiomDbo>>() {
      @Override
      public List<IdiomDbo> call() throws Exception {
        // maybeCopy is false, so rows are read from the database cursor directly, and no
        // cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop, so rows are read by index.
          // getColumnIndexOrThrow fails the whole call if the result lacks any of these names.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdiom = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom");
          final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
          final int _cursorIndexOfLocalizedMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_meaning");
          final int _cursorIndexOfExample = CursorUtil.getColumnIndexOrThrow(_cursor, "example");
          final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_url");
          final int _cursorIndexOfIdiomSpeechUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom_speech");
          final int _cursorIndexOfExampleSpeechUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "example_speech");
          final int _cursorIndexOfIdiomLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
          final int _cursorIndexOfIdiomJourneyId = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom_order");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          // Pre-sized to the cursor's row count, so the list does not need to grow while rows are
          // added.
          final List<IdiomDbo> _result = new ArrayList<IdiomDbo>(_cursor.getCount());
          // moveToNext returns false at once on an empty cursor, so the loop body never runs and
          // the empty list is returned.
          while(_cursor.moveToNext()) {
            final IdiomDbo _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpIdiom;
            _tmpIdiom = _cursor.getString(_cursorIndexOfIdiom);
            final String _tmpMeaning;
            _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
            final String _tmpLocalizedMeaning;
            _tmpLocalizedMeaning = _cursor.getString(_cursorIndexOfLocalizedMeaning);
            final String _tmpExample;
            _tmpExample = _cursor.getString(_cursorIndexOfExample);
            final String _tmpPictureUrl;
            _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
            final String _tmpIdiomSpeechUrl;
            _tmpIdiomSpeechUrl = _cursor.getString(_cursorIndexOfIdiomSpeechUrl);
            final String _tmpExampleSpeechUrl;
            _tmpExampleSpeechUrl = _cursor.getString(_cursorIndexOfExampleSpeechUrl);
            final String _tmpIdiomLessonId;
            _tmpIdiomLessonId = _cursor.getString(_cursorIndexOfIdiomLessonId);
            final String _tmpIdiomJourneyId;
            _tmpIdiomJourneyId = _cursor.getString(_cursorIndexOfIdiomJourneyId);
            final int _tmpOrder;
            // idiom_order is read as a primitive int, so unlike the String columns it can never
            // come back as null.
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            _item = new IdiomDbo(_tmpId,_tmpIdiom,_tmpMeaning,_tmpLocalizedMeaning,_tmpExample,_tmpPictureUrl,_tmpIdiomSpeechUrl,_tmpExampleSpeechUrl,_tmpIdiomLessonId,_tmpIdiomJourneyId,_tmpOrder,_tmpLanguage);
            _result.add(_item);
          }
          // The list is returned to CoroutinesRoom.execute, which resumes the caller's coroutine
          // with it.
          return _result;
        } finally {
          // The cursor is closed and the query released whether mapping succeeded or threw.
          // release puts the query back in Room's shared pool, so _statement must not be touched
          // after this point.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns view rows whose favorite column equals 1, the value the favorite adapter writes for
   * true. Rows with favorite 0 or NULL are excluded.
   */
  @Override
  public Object getAllIdiomSummaries(
      final Continuation<? super List<CourseIdiomWithParamsView>> continuation) {
    final String _sql = " SELECT * FROM course_idiom_with_params WHERE course_idiom_with_params.favorite=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<CourseIdiomWithParamsView>>() {
      @Override
      public List<CourseIdiomWithParamsView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The view supplies the twelve idiom columns under the same names as the idioms table,
          // plus favorite and learning_rate. All fourteen names must exist in
          // course_idiom_with_params, or the lookup throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdiom = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom");
          final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
          final int _cursorIndexOfLocalizedMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_meaning");
          final int _cursorIndexOfExample = CursorUtil.getColumnIndexOrThrow(_cursor, "example");
          final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_url");
          final int _cursorIndexOfIdiomSpeechUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom_speech");
          final int _cursorIndexOfExampleSpeechUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "example_speech");
          final int _cursorIndexOfIdiomLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
          final int _cursorIndexOfIdiomJourneyId = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom_order");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfLearningRate = CursorUtil.getColumnIndexOrThrow(_cursor, "learning_rate");
          // The list holds one view object for each cursor row, in cursor order.
          final List<CourseIdiomWithParamsView> _result = new ArrayList<CourseIdiomWithParamsView>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CourseIdiomWithParamsView _item;
            final Boolean _tmpFavorite;
            final Integer _tmp;
            // favorite is first read as a nullable Integer so that SQL NULL can stay null.
            if (_cursor.isNull(_cursorIndexOfFavorite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            }
            // NULL gives a null Boolean, 0 gives false, and any other value gives true. For
            // example, stored values NULL, 0 and 3 map to null, false and true.
            _tmpFavorite = _tmp == null ? null : _tmp != 0;
            final Integer _tmpLearningRate;
            // learning_rate stays null when the column is NULL, instead of turning into 0 as a
            // plain getInt would.
            if (_cursor.isNull(_cursorIndexOfLearningRate)) {
              _tmpLearningRate = null;
            } else {
              _tmpLearningRate = _cursor.getInt(_cursorIndexOfLearningRate);
            }
            final IdiomDbo _tmpIdiom;
            // The idiom object is built when at least one of its twelve columns is non-NULL. A row
            // whose twelve idiom columns are all NULL gives a view object with a null idiom that
            // still carries favorite and learning_rate. For example, all-NULL idiom columns with
            // favorite 1 give (null, true, learning rate).
            if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdiom) && _cursor.isNull(_cursorIndexOfMeaning) && _cursor.isNull(_cursorIndexOfLocalizedMeaning) && _cursor.isNull(_cursorIndexOfExample) && _cursor.isNull(_cursorIndexOfPictureUrl) && _cursor.isNull(_cursorIndexOfIdiomSpeechUrl) && _cursor.isNull(_cursorIndexOfExampleSpeechUrl) && _cursor.isNull(_cursorIndexOfIdiomLessonId) && _cursor.isNull(_cursorIndexOfIdiomJourneyId) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfLanguage))) {
              _tmpIdiom = null;
            } else {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpIdiom_1;
              _tmpIdiom_1 = _cursor.getString(_cursorIndexOfIdiom);
              final String _tmpMeaning;
              _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
              final String _tmpLocalizedMeaning;
              _tmpLocalizedMeaning = _cursor.getString(_cursorIndexOfLocalizedMeaning);
              final String _tmpExample;
              _tmpExample = _cursor.getString(_cursorIndexOfExample);
              final String _tmpPictureUrl;
              _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
              final String _tmpIdiomSpeechUrl;
              _tmpIdiomSpeechUrl = _cursor.getString(_cursorIndexOfIdiomSpeechUrl);
              final String _tmpExampleSpeechUrl;
              _tmpExampleSpeechUrl = _cursor.getString(_cursorIndexOfExampleSpeechUrl);
              final String _tmpIdiomLessonId;
              _tmpIdiomLessonId = _cursor.getString(_cursorIndexOfIdiomLessonId);
              final String _tmpIdiomJourneyId;
              _tmpIdiomJourneyId = _cursor.getString(_cursorIndexOfIdiomJourneyId);
              final int _tmpOrder;
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              final String _tmpLanguage;
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              _tmpIdiom = new IdiomDbo(_tmpId,_tmpIdiom_1,_tmpMeaning,_tmpLocalizedMeaning,_tmpExample,_tmpPictureUrl,_tmpIdiomSpeechUrl,_tmpExampleSpeechUrl,_tmpIdiomLessonId,_tmpIdiomJourneyId,_tmpOrder,_tmpLanguage);
            }
            // The last two constructor arguments are always passed as null by this class. Only the
            // idiom, the favorite flag and the learning rate come from the row.
            _item = new CourseIdiomWithParamsView(_tmpIdiom,_tmpFavorite,_tmpLearningRate,null,null);
            _result.add(_item);
          }
          // Rows where the idiom is null are kept in the list, so callers of these view queries
          // may receive entries without an idiom.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns view rows whose learning_rate is greater than 0. A NULL learning_rate fails the
   * comparison in SQL, so those rows are left out together with rows at 0 or below. The mapping of
   * each row matches getAllIdiomSummaries.
   */
  @Override
  public Object getFavouriteIdioms(
      final Continuation<? super List<CourseIdiomWithParamsView>> continuation) {
    // This query never looks at the favorite column; a row with favorite 0 and learning_rate 2 is
    // included.
    final String _sql = " SELECT * FROM course_idiom_with_params WHERE course_idiom_with_params.learning_rate>0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<CourseIdiomWithParamsView>>() {
      @Override
      public List<CourseIdiomWithParamsView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdiom = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom");
          final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
          final int _cursorIndexOfLocalizedMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_meaning");
          final int _cursorIndexOfExample = CursorUtil.getColumnIndexOrThrow(_cursor, "example");
          final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_url");
          final int _cursorIndexOfIdiomSpeechUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom_speech");
          final int _cursorIndexOfExampleSpeechUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "example_speech");
          final int _cursorIndexOfIdiomLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
          final int _cursorIndexOfIdiomJourneyId = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom_order");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfLearningRate = CursorUtil.getColumnIndexOrThrow(_cursor, "learning_rate");
          final List<CourseIdiomWithParamsView> _result = new ArrayList<CourseIdiomWithParamsView>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CourseIdiomWithParamsView _item;
            final Boolean _tmpFavorite;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfFavorite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            }
            _tmpFavorite = _tmp == null ? null : _tmp != 0;
            final Integer _tmpLearningRate;
            if (_cursor.isNull(_cursorIndexOfLearningRate)) {
              _tmpLearningRate = null;
            } else {
              _tmpLearningRate = _cursor.getInt(_cursorIndexOfLearningRate);
            }
            final IdiomDbo _tmpIdiom;
            // The same all-NULL rule as the other view readers applies, so a returned item may
            // still carry a null idiom.
            if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdiom) && _cursor.isNull(_cursorIndexOfMeaning) && _cursor.isNull(_cursorIndexOfLocalizedMeaning) && _cursor.isNull(_cursorIndexOfExample) && _cursor.isNull(_cursorIndexOfPictureUrl) && _cursor.isNull(_cursorIndexOfIdiomSpeechUrl) && _cursor.isNull(_cursorIndexOfExampleSpeechUrl) && _cursor.isNull(_cursorIndexOfIdiomLessonId) && _cursor.isNull(_cursorIndexOfIdiomJourneyId) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfLanguage))) {
              _tmpIdiom = null;
            } else {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpIdiom_1;
              _tmpIdiom_1 = _cursor.getString(_cursorIndexOfIdiom);
              final String _tmpMeaning;
              _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
              final String _tmpLocalizedMeaning;
              _tmpLocalizedMeaning = _cursor.getString(_cursorIndexOfLocalizedMeaning);
              final String _tmpExample;
              _tmpExample = _cursor.getString(_cursorIndexOfExample);
              final String _tmpPictureUrl;
              _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
              final String _tmpIdiomSpeechUrl;
              _tmpIdiomSpeechUrl = _cursor.getString(_cursorIndexOfIdiomSpeechUrl);
              final String _tmpExampleSpeechUrl;
              _tmpExampleSpeechUrl = _cursor.getString(_cursorIndexOfExampleSpeechUrl);
              final String _tmpIdiomLessonId;
              _tmpIdiomLessonId = _cursor.getString(_cursorIndexOfIdiomLessonId);
              final String _tmpIdiomJourneyId;
              _tmpIdiomJourneyId = _cursor.getString(_cursorIndexOfIdiomJourneyId);
              final int _tmpOrder;
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              final String _tmpLanguage;
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              _tmpIdiom = new IdiomDbo(_tmpId,_tmpIdiom_1,_tmpMeaning,_tmpLocalizedMeaning,_tmpExample,_tmpPictureUrl,_tmpIdiomSpeechUrl,_tmpExampleSpeechUrl,_tmpIdiomLessonId,_tmpIdiomJourneyId,_tmpOrder,_tmpLanguage);
            }
            _item = new CourseIdiomWithParamsView(_tmpIdiom,_tmpFavorite,_tmpLearningRate,null,null);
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
   * Deletes the favorite_idiom row for the given id inside a transaction. The idioms and
   * learning-rate rows are not touched. A null id is bound as NULL and deletes nothing.
   */
  @Override
  public Object deleteById(final String id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction begins. It is released
        // only after the transaction ends, so each acquire pairs with exactly one release, even
        // when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavorite.acquire();
        if (id == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, id);
        }
        __db.beginTransaction();
        try {
          // The affected-row count is discarded, so the caller cannot tell whether a favorite row
          // existed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing hands the compiled statement back for reuse; skipping it would make the next
          // acquire compile a fresh statement instead of reusing this one.
          __preparedStmtOfDeleteFavorite.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns view rows whose lesson_id equals the argument exactly. With a null lessonId nothing
   * matches and the list is empty.
   */
  @Override
  public Object getIdiomsByCategory(final String lessonId,
      final Continuation<? super List<CourseIdiomWithParamsView>> continuation) {
    final String _sql = "SELECT * FROM course_idiom_with_params WHERE lesson_id=?";
    // One placeholder is declared, matching the single question mark in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound at call time, before the callable runs, so the query already carries
    // its value when it executes.
    if (lessonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lessonId);
    }
    // The rows are mapped the same way as in getAllIdiomSummaries, including null favorite and
    // learning-rate values and a possibly null idiom.
    return CoroutinesRoom.execute(__db, false, new Callable<List<CourseIdiomWithParamsView>>() {
      @Override
      public List<CourseIdiomWithParamsView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdiom = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom");
          final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
          final int _cursorIndexOfLocalizedMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_meaning");
          final int _cursorIndexOfExample = CursorUtil.getColumnIndexOrThrow(_cursor, "example");
          final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_url");
          final int _cursorIndexOfIdiomSpeechUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom_speech");
          final int _cursorIndexOfExampleSpeechUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "example_speech");
          final int _cursorIndexOfIdiomLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
          final int _cursorIndexOfIdiomJourneyId = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom_order");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfLearningRate = CursorUtil.getColumnIndexOrThrow(_cursor, "learning_rate");
          final List<CourseIdiomWithParamsView> _result = new ArrayList<CourseIdiomWithParamsView>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CourseIdiomWithParamsView _item;
            final Boolean _tmpFavorite;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfFavorite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            }
            _tmpFavorite = _tmp == null ? null : _tmp != 0;
            final Integer _tmpLearningRate;
            if (_cursor.isNull(_cursorIndexOfLearningRate)) {
              _tmpLearningRate = null;
            } else {
              _tmpLearningRate = _cursor.getInt(_cursorIndexOfLearningRate);
            }
            final IdiomDbo _tmpIdiom;
            if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdiom) && _cursor.isNull(_cursorIndexOfMeaning) && _cursor.isNull(_cursorIndexOfLocalizedMeaning) && _cursor.isNull(_cursorIndexOfExample) && _cursor.isNull(_cursorIndexOfPictureUrl) && _cursor.isNull(_cursorIndexOfIdiomSpeechUrl) && _cursor.isNull(_cursorIndexOfExampleSpeechUrl) && _cursor.isNull(_cursorIndexOfIdiomLessonId) && _cursor.isNull(_cursorIndexOfIdiomJourneyId) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfLanguage))) {
              _tmpIdiom = null;
            } else {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpIdiom_1;
              _tmpIdiom_1 = _cursor.getString(_cursorIndexOfIdiom);
              final String _tmpMeaning;
              _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
              final String _tmpLocalizedMeaning;
              _tmpLocalizedMeaning = _cursor.getString(_cursorIndexOfLocalizedMeaning);
              final String _tmpExample;
              _tmpExample = _cursor.getString(_cursorIndexOfExample);
              final String _tmpPictureUrl;
              _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
              final String _tmpIdiomSpeechUrl;
              _tmpIdiomSpeechUrl = _cursor.getString(_cursorIndexOfIdiomSpeechUrl);
              final String _tmpExampleSpeechUrl;
              _tmpExampleSpeechUrl = _cursor.getString(_cursorIndexOfExampleSpeechUrl);
              final String _tmpIdiomLessonId;
              _tmpIdiomLessonId = _cursor.getString(_cursorIndexOfIdiomLessonId);
              final String _tmpIdiomJourneyId;
              _tmpIdiomJourneyId = _cursor.getString(_cursorIndexOfIdiomJourneyId);
              final int _tmpOrder;
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              final String _tmpLanguage;
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              _tmpIdiom = new IdiomDbo(_tmpId,_tmpIdiom_1,_tmpMeaning,_tmpLocalizedMeaning,_tmpExample,_tmpPictureUrl,_tmpIdiomSpeechUrl,_tmpExampleSpeechUrl,_tmpIdiomLessonId,_tmpIdiomJourneyId,_tmpOrder,_tmpLanguage);
            }
            _item = new CourseIdiomWithParamsView(_tmpIdiom,_tmpFavorite,_tmpLearningRate,null,null);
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
   * Returns view rows whose id is in the given list. The SQL is assembled on every call, with one
   * placeholder for each element. Result order follows the cursor, not the order of ids. A
   * duplicate id in the list does not duplicate rows, because IN tests membership.
   */
  @Override
  public Object getIdiomsByIds(final List<String> ids,
      final Continuation<? super List<CourseIdiomWithParamsView>> continuation) {
    // The SQL is assembled here instead of held in a constant because the number of placeholders
    // depends on the list size.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM course_idiom_with_params WHERE ");
    _stringBuilder.append(" id IN (");
    // ids must not be null, because size() is called on it directly.
    final int _inputSize = ids.size();
    // Appends comma-separated question marks. For example, three ids give SELECT * FROM
    // course_idiom_with_params WHERE  id IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The total argument count equals the number of ids, since the rest of the SQL has no
    // placeholders. For three ids, indexes 1 to 3 are bound.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in list order, starting at index 1. A null element is bound as NULL, which matches no
    // row inside an IN list.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      // The index advances after each element, so the last bound index equals _inputSize.
      _argIndex++;
    }
    // Execution and row mapping follow the other view readers, and the query is released in
    // finally.
    return CoroutinesRoom.execute(__db, false, new Callable<List<CourseIdiomWithParamsView>>() {
      @Override
      public List<CourseIdiomWithParamsView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdiom = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom");
          final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
          final int _cursorIndexOfLocalizedMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_meaning");
          final int _cursorIndexOfExample = CursorUtil.getColumnIndexOrThrow(_cursor, "example");
          final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_url");
          final int _cursorIndexOfIdiomSpeechUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom_speech");
          final int _cursorIndexOfExampleSpeechUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "example_speech");
          final int _cursorIndexOfIdiomLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
          final int _cursorIndexOfIdiomJourneyId = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom_order");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfLearningRate = CursorUtil.getColumnIndexOrThrow(_cursor, "learning_rate");
          final List<CourseIdiomWithParamsView> _result = new ArrayList<CourseIdiomWithParamsView>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CourseIdiomWithParamsView _item_1;
            final Boolean _tmpFavorite;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfFavorite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            }
            _tmpFavorite = _tmp == null ? null : _tmp != 0;
            final Integer _tmpLearningRate;
            if (_cursor.isNull(_cursorIndexOfLearningRate)) {
              _tmpLearningRate = null;
            } else {
              _tmpLearningRate = _cursor.getInt(_cursorIndexOfLearningRate);
            }
            final IdiomDbo _tmpIdiom;
            // The same all-NULL rule applies here, so an id that is listed but has no idiom
            // columns filled still gives an item with a null idiom.
            if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdiom) && _cursor.isNull(_cursorIndexOfMeaning) && _cursor.isNull(_cursorIndexOfLocalizedMeaning) && _cursor.isNull(_cursorIndexOfExample) && _cursor.isNull(_cursorIndexOfPictureUrl) && _cursor.isNull(_cursorIndexOfIdiomSpeechUrl) && _cursor.isNull(_cursorIndexOfExampleSpeechUrl) && _cursor.isNull(_cursorIndexOfIdiomLessonId) && _cursor.isNull(_cursorIndexOfIdiomJourneyId) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfLanguage))) {
              _tmpIdiom = null;
            } else {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpIdiom_1;
              _tmpIdiom_1 = _cursor.getString(_cursorIndexOfIdiom);
              final String _tmpMeaning;
              _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
              final String _tmpLocalizedMeaning;
              _tmpLocalizedMeaning = _cursor.getString(_cursorIndexOfLocalizedMeaning);
              final String _tmpExample;
              _tmpExample = _cursor.getString(_cursorIndexOfExample);
              final String _tmpPictureUrl;
              _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
              final String _tmpIdiomSpeechUrl;
              _tmpIdiomSpeechUrl = _cursor.getString(_cursorIndexOfIdiomSpeechUrl);
              final String _tmpExampleSpeechUrl;
              _tmpExampleSpeechUrl = _cursor.getString(_cursorIndexOfExampleSpeechUrl);
              final String _tmpIdiomLessonId;
              _tmpIdiomLessonId = _cursor.getString(_cursorIndexOfIdiomLessonId);
              final String _tmpIdiomJourneyId;
              _tmpIdiomJourneyId = _cursor.getString(_cursorIndexOfIdiomJourneyId);
              final int _tmpOrder;
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              final String _tmpLanguage;
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              _tmpIdiom = new IdiomDbo(_tmpId,_tmpIdiom_1,_tmpMeaning,_tmpLocalizedMeaning,_tmpExample,_tmpPictureUrl,_tmpIdiomSpeechUrl,_tmpExampleSpeechUrl,_tmpIdiomLessonId,_tmpIdiomJourneyId,_tmpOrder,_tmpLanguage);
            }
            _item_1 = new CourseIdiomWithParamsView(_tmpIdiom,_tmpFavorite,_tmpLearningRate,null,null);
            _result.add(_item_1);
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
   * Loads every learning-rate row, converting the timestamp text back to Date through the shared
   * converter. An empty table gives an empty list.
   */
  @Override
  public Object getAll(final Continuation<? super List<IdiomLearningRateDbo>> continuation) {
    final String _sql = "SELECT * FROM idiom_learning_rate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<IdiomLearningRateDbo>>() {
      @Override
      public List<IdiomLearningRateDbo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All five learning-rate columns must be present by name, or the call throws before any
          // row is read.
          final int _cursorIndexOfIdiomId = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom_id");
          final int _cursorIndexOfLearningRate = CursorUtil.getColumnIndexOrThrow(_cursor, "learning_rate");
          final int _cursorIndexOfRepeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_count");
          final int _cursorIndexOfFirstLearnTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "first_learn_timestamp");
          final int _cursorIndexOfLastRepeatTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_repeat_timestamp");
          final List<IdiomLearningRateDbo> _result = new ArrayList<IdiomLearningRateDbo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IdiomLearningRateDbo _item;
            final String _tmpIdiomId;
            // idiom_id is read with getString, so a NULL there becomes a null String instead of an
            // error.
            _tmpIdiomId = _cursor.getString(_cursorIndexOfIdiomId);
            // learning_rate and repeat_count keep NULL as null instead of 0, matching how the
            // adapters bind absent values.
            final Integer _tmpLearningRate;
            if (_cursor.isNull(_cursorIndexOfLearningRate)) {
              _tmpLearningRate = null;
            } else {
              _tmpLearningRate = _cursor.getInt(_cursorIndexOfLearningRate);
            }
            final Integer _tmpRepeatCount;
            if (_cursor.isNull(_cursorIndexOfRepeatCount)) {
              _tmpRepeatCount = null;
            } else {
              _tmpRepeatCount = _cursor.getInt(_cursorIndexOfRepeatCount);
            }
            final Date _tmpFirstLearnTimeStamp;
            final String _tmp;
            // The text is handed to parseDate even when the column is NULL and _tmp is null. What
            // comes back for null or unreadable text depends on the converter.
            _tmp = _cursor.getString(_cursorIndexOfFirstLearnTimeStamp);
            _tmpFirstLearnTimeStamp = __dateConverter.parseDate(_tmp);
            final Date _tmpLastRepeatTimeStamp;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfLastRepeatTimeStamp);
            _tmpLastRepeatTimeStamp = __dateConverter.parseDate(_tmp_1);
            // The constructor takes its arguments in the same order as the columns in the insert
            // adapter: id, rate, repeat count, first timestamp, last timestamp.
            _item = new IdiomLearningRateDbo(_tmpIdiomId,_tmpLearningRate,_tmpRepeatCount,_tmpFirstLearnTimeStamp,_tmpLastRepeatTimeStamp);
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
   * Returns every row of course_idiom_with_params. The SQL has no ORDER BY, RANDOM() or LIMIT, so
   * all rows come back in whatever order SQLite produces.
   */
  @Override
  public Object getRandomIdioms(final Continuation<? super List<CourseIdiomWithParamsView>> continuation) {
    // Without a WHERE clause, the result size grows with the whole view, and every row is mapped
    // into memory at once.
    final String _sql = "SELECT * FROM course_idiom_with_params";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<CourseIdiomWithParamsView>>() {
      @Override
      public List<CourseIdiomWithParamsView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdiom = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom");
          final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
          final int _cursorIndexOfLocalizedMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_meaning");
          final int _cursorIndexOfExample = CursorUtil.getColumnIndexOrThrow(_cursor, "example");
          final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_url");
          final int _cursorIndexOfIdiomSpeechUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom_speech");
          final int _cursorIndexOfExampleSpeechUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "example_speech");
          final int _cursorIndexOfIdiomLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
          final int _cursorIndexOfIdiomJourneyId = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom_order");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfLearningRate = CursorUtil.getColumnIndexOrThrow(_cursor, "learning_rate");
          // Each row is mapped the same way as in getAllIdiomSummaries.
          final List<CourseIdiomWithParamsView> _result = new ArrayList<CourseIdiomWithParamsView>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CourseIdiomWithParamsView _item;
            final Boolean _tmpFavorite;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfFavorite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            }
            _tmpFavorite = _tmp == null ? null : _tmp != 0;
            final Integer _tmpLearningRate;
            if (_cursor.isNull(_cursorIndexOfLearningRate)) {
              _tmpLearningRate = null;
            } else {
              _tmpLearningRate = _cursor.getInt(_cursorIndexOfLearningRate);
            }
            final IdiomDbo _tmpIdiom;
            if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdiom) && _cursor.isNull(_cursorIndexOfMeaning) && _cursor.isNull(_cursorIndexOfLocalizedMeaning) && _cursor.isNull(_cursorIndexOfExample) && _cursor.isNull(_cursorIndexOfPictureUrl) && _cursor.isNull(_cursorIndexOfIdiomSpeechUrl) && _cursor.isNull(_cursorIndexOfExampleSpeechUrl) && _cursor.isNull(_cursorIndexOfIdiomLessonId) && _cursor.isNull(_cursorIndexOfIdiomJourneyId) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfLanguage))) {
              _tmpIdiom = null;
            } else {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpIdiom_1;
              _tmpIdiom_1 = _cursor.getString(_cursorIndexOfIdiom);
              final String _tmpMeaning;
              _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
              final String _tmpLocalizedMeaning;
              _tmpLocalizedMeaning = _cursor.getString(_cursorIndexOfLocalizedMeaning);
              final String _tmpExample;
              _tmpExample = _cursor.getString(_cursorIndexOfExample);
              final String _tmpPictureUrl;
              _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
              final String _tmpIdiomSpeechUrl;
              _tmpIdiomSpeechUrl = _cursor.getString(_cursorIndexOfIdiomSpeechUrl);
              final String _tmpExampleSpeechUrl;
              _tmpExampleSpeechUrl = _cursor.getString(_cursorIndexOfExampleSpeechUrl);
              final String _tmpIdiomLessonId;
              _tmpIdiomLessonId = _cursor.getString(_cursorIndexOfIdiomLessonId);
              final String _tmpIdiomJourneyId;
              _tmpIdiomJourneyId = _cursor.getString(_cursorIndexOfIdiomJourneyId);
              final int _tmpOrder;
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              final String _tmpLanguage;
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              _tmpIdiom = new IdiomDbo(_tmpId,_tmpIdiom_1,_tmpMeaning,_tmpLocalizedMeaning,_tmpExample,_tmpPictureUrl,_tmpIdiomSpeechUrl,_tmpExampleSpeechUrl,_tmpIdiomLessonId,_tmpIdiomJourneyId,_tmpOrder,_tmpLanguage);
            }
            _item = new CourseIdiomWithParamsView(_tmpIdiom,_tmpFavorite,_tmpLearningRate,null,null);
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
   * Returns view rows whose course_id_ref equals query exactly. No LIKE or wildcard matching is
   * applied, so a partial string finds nothing and a null query finds nothing.
   */
  @Override
  public Object searchIdioms(final String query,
      final Continuation<? super List<CourseIdiomWithParamsView>> continuation) {
    // course_id_ref appears only in the WHERE clause. It is not one of the mapped columns, so it
    // does not reach the returned objects.
    final String _sql = "SELECT * FROM course_idiom_with_params WHERE course_id_ref=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once, at index 1, before the callable runs.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<CourseIdiomWithParamsView>>() {
      @Override
      public List<CourseIdiomWithParamsView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdiom = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom");
          final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
          final int _cursorIndexOfLocalizedMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_meaning");
          final int _cursorIndexOfExample = CursorUtil.getColumnIndexOrThrow(_cursor, "example");
          final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_url");
          final int _cursorIndexOfIdiomSpeechUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom_speech");
          final int _cursorIndexOfExampleSpeechUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "example_speech");
          final int _cursorIndexOfIdiomLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
          final int _cursorIndexOfIdiomJourneyId = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom_order");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfLearningRate = CursorUtil.getColumnIndexOrThrow(_cursor, "learning_rate");
          final List<CourseIdiomWithParamsView> _result = new ArrayList<CourseIdiomWithParamsView>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CourseIdiomWithParamsView _item;
            final Boolean _tmpFavorite;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfFavorite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            }
            _tmpFavorite = _tmp == null ? null : _tmp != 0;
            final Integer _tmpLearningRate;
            if (_cursor.isNull(_cursorIndexOfLearningRate)) {
              _tmpLearningRate = null;
            } else {
              _tmpLearningRate = _cursor.getInt(_cursorIndexOfLearningRate);
            }
            final IdiomDbo _tmpIdiom;
            // The same all-NULL rule as the other view readers decides whether the item carries an
            // idiom.
            if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdiom) && _cursor.isNull(_cursorIndexOfMeaning) && _cursor.isNull(_cursorIndexOfLocalizedMeaning) && _cursor.isNull(_cursorIndexOfExample) && _cursor.isNull(_cursorIndexOfPictureUrl) && _cursor.isNull(_cursorIndexOfIdiomSpeechUrl) && _cursor.isNull(_cursorIndexOfExampleSpeechUrl) && _cursor.isNull(_cursorIndexOfIdiomLessonId) && _cursor.isNull(_cursorIndexOfIdiomJourneyId) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfLanguage))) {
              _tmpIdiom = null;
            } else {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpIdiom_1;
              _tmpIdiom_1 = _cursor.getString(_cursorIndexOfIdiom);
              final String _tmpMeaning;
              _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
              final String _tmpLocalizedMeaning;
              _tmpLocalizedMeaning = _cursor.getString(_cursorIndexOfLocalizedMeaning);
              final String _tmpExample;
              _tmpExample = _cursor.getString(_cursorIndexOfExample);
              final String _tmpPictureUrl;
              _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
              final String _tmpIdiomSpeechUrl;
              _tmpIdiomSpeechUrl = _cursor.getString(_cursorIndexOfIdiomSpeechUrl);
              final String _tmpExampleSpeechUrl;
              _tmpExampleSpeechUrl = _cursor.getString(_cursorIndexOfExampleSpeechUrl);
              final String _tmpIdiomLessonId;
              _tmpIdiomLessonId = _cursor.getString(_cursorIndexOfIdiomLessonId);
              final String _tmpIdiomJourneyId;
              _tmpIdiomJourneyId = _cursor.getString(_cursorIndexOfIdiomJourneyId);
              final int _tmpOrder;
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              final String _tmpLanguage;
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              _tmpIdiom = new IdiomDbo(_tmpId,_tmpIdiom_1,_tmpMeaning,_tmpLocalizedMeaning,_tmpExample,_tmpPictureUrl,_tmpIdiomSpeechUrl,_tmpExampleSpeechUrl,_tmpIdiomLessonId,_tmpIdiomJourneyId,_tmpOrder,_tmpLanguage);
            }
            _item = new CourseIdiomWithParamsView(_tmpIdiom,_tmpFavorite,_tmpLearningRate,null,null);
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
   * Fetches at most one view row by id. If several rows share the id, only the first one the
   * cursor returns is used. No row gives null.
   */
  @Override
  public Object getIdiomById(final String id,
      final Continuation<? super CourseIdiomWithParamsView> continuation) {
    final String _sql = "SELECT * FROM course_idiom_with_params WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, matches no row, and so the method resolves with null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<CourseIdiomWithParamsView>() {
      @Override
      public CourseIdiomWithParamsView call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdiom = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom");
          final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
          final int _cursorIndexOfLocalizedMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_meaning");
          final int _cursorIndexOfExample = CursorUtil.getColumnIndexOrThrow(_cursor, "example");
          final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_url");
          final int _cursorIndexOfIdiomSpeechUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom_speech");
          final int _cursorIndexOfExampleSpeechUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "example_speech");
          final int _cursorIndexOfIdiomLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
          final int _cursorIndexOfIdiomJourneyId = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom_order");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfLearningRate = CursorUtil.getColumnIndexOrThrow(_cursor, "learning_rate");
          final CourseIdiomWithParamsView _result;
          // moveToFirst returns false on an empty cursor, which leads to the null result below.
          // Only the first row is read and any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final Boolean _tmpFavorite;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfFavorite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            }
            _tmpFavorite = _tmp == null ? null : _tmp != 0;
            final Integer _tmpLearningRate;
            if (_cursor.isNull(_cursorIndexOfLearningRate)) {
              _tmpLearningRate = null;
            } else {
              _tmpLearningRate = _cursor.getInt(_cursorIndexOfLearningRate);
            }
            final IdiomDbo _tmpIdiom;
            // A row found with all twelve idiom columns NULL still gives a non-null view object
            // whose idiom is null.
            if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdiom) && _cursor.isNull(_cursorIndexOfMeaning) && _cursor.isNull(_cursorIndexOfLocalizedMeaning) && _cursor.isNull(_cursorIndexOfExample) && _cursor.isNull(_cursorIndexOfPictureUrl) && _cursor.isNull(_cursorIndexOfIdiomSpeechUrl) && _cursor.isNull(_cursorIndexOfExampleSpeechUrl) && _cursor.isNull(_cursorIndexOfIdiomLessonId) && _cursor.isNull(_cursorIndexOfIdiomJourneyId) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfLanguage))) {
              _tmpIdiom = null;
            } else {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpIdiom_1;
              _tmpIdiom_1 = _cursor.getString(_cursorIndexOfIdiom);
              final String _tmpMeaning;
              _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
              final String _tmpLocalizedMeaning;
              _tmpLocalizedMeaning = _cursor.getString(_cursorIndexOfLocalizedMeaning);
              final String _tmpExample;
              _tmpExample = _cursor.getString(_cursorIndexOfExample);
              final String _tmpPictureUrl;
              _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
              final String _tmpIdiomSpeechUrl;
              _tmpIdiomSpeechUrl = _cursor.getString(_cursorIndexOfIdiomSpeechUrl);
              final String _tmpExampleSpeechUrl;
              _tmpExampleSpeechUrl = _cursor.getString(_cursorIndexOfExampleSpeechUrl);
              final String _tmpIdiomLessonId;
              _tmpIdiomLessonId = _cursor.getString(_cursorIndexOfIdiomLessonId);
              final String _tmpIdiomJourneyId;
              _tmpIdiomJourneyId = _cursor.getString(_cursorIndexOfIdiomJourneyId);
              final int _tmpOrder;
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              final String _tmpLanguage;
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              _tmpIdiom = new IdiomDbo(_tmpId,_tmpIdiom_1,_tmpMeaning,_tmpLocalizedMeaning,_tmpExample,_tmpPictureUrl,_tmpIdiomSpeechUrl,_tmpExampleSpeechUrl,_tmpIdiomLessonId,_tmpIdiomJourneyId,_tmpOrder,_tmpLanguage);
            }
            _result = new CourseIdiomWithParamsView(_tmpIdiom,_tmpFavorite,_tmpLearningRate,null,null);
          } else {
            // The caller receives null, not an exception, when no row matches.
            _result = null;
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
   * Fetches the learning-rate record for one idiom_id, or null if there is none. A null id matches
   * nothing and also gives null.
   */
  @Override
  public Object getById(final String id, final Continuation<? super IdiomLearningRateDbo> continuation) {
    final String _sql = "SELECT * FROM idiom_learning_rate WHERE idiom_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<IdiomLearningRateDbo>() {
      @Override
      public IdiomLearningRateDbo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdiomId = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom_id");
          final int _cursorIndexOfLearningRate = CursorUtil.getColumnIndexOrThrow(_cursor, "learning_rate");
          final int _cursorIndexOfRepeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_count");
          final int _cursorIndexOfFirstLearnTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "first_learn_timestamp");
          final int _cursorIndexOfLastRepeatTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_repeat_timestamp");
          final IdiomLearningRateDbo _result;
          // Only the first row is read, so if idiom_id is not unique the record returned depends
          // on cursor order.
          if(_cursor.moveToFirst()) {
            final String _tmpIdiomId;
            _tmpIdiomId = _cursor.getString(_cursorIndexOfIdiomId);
            final Integer _tmpLearningRate;
            if (_cursor.isNull(_cursorIndexOfLearningRate)) {
              _tmpLearningRate = null;
            } else {
              _tmpLearningRate = _cursor.getInt(_cursorIndexOfLearningRate);
            }
            final Integer _tmpRepeatCount;
            if (_cursor.isNull(_cursorIndexOfRepeatCount)) {
              _tmpRepeatCount = null;
            } else {
              _tmpRepeatCount = _cursor.getInt(_cursorIndexOfRepeatCount);
            }
            final Date _tmpFirstLearnTimeStamp;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfFirstLearnTimeStamp);
            // Both timestamps go through parseDate just as in getAll, so a record read here and
            // written back through the update adapter keeps its dates as long as the converter
            // round-trips them.
            _tmpFirstLearnTimeStamp = __dateConverter.parseDate(_tmp);
            final Date _tmpLastRepeatTimeStamp;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfLastRepeatTimeStamp);
            _tmpLastRepeatTimeStamp = __dateConverter.parseDate(_tmp_1);
            _result = new IdiomLearningRateDbo(_tmpIdiomId,_tmpLearningRate,_tmpRepeatCount,_tmpFirstLearnTimeStamp,_tmpLastRepeatTimeStamp);
          } else {
            // An empty cursor gives null instead of an exception.
            _result = null;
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
   * Runs the interface's default update body for this DAO inside Room's withTransaction. Every DAO
   * call that default body makes shares one transaction and is rolled back together if any of them
   * throws.
   */
  @Override
  public Object update(final IdiomLearningRateDbo learningRate, final Continuation<? super Unit> continuation) {
    // withTransaction is a suspend function, so the default body may itself suspend while the
    // transaction stays open.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> continuation) {
        // Passing IdiomDaoImpl.this lets the default body call back into this class's methods. The
        // continuation used here is the one withTransaction supplies, which hides the outer
        // parameter of the same name.
        return IdiomDao3.DefaultImpls.update(IdiomDaoImpl.this, learningRate, continuation);
      }
    }, continuation);
  }

  /**
   * Deletes the idiom_learning_rate row whose idiom_id equals id, inside a transaction, using the
   * shared delete statement. A null id deletes nothing.
   */
  @Override
  public Object updateByName(final String id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction begins. finally ends the
        // transaction first and then releases the statement, so the statement is released whether
        // the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLearningRate.acquire();
        if (id == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, id);
        }
        __db.beginTransaction();
        try {
          // The affected-row count is discarded, so a call for an id with no stored row completes
          // without any signal.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing hands the compiled statement back for reuse by the next call.
          __preparedStmtOfDeleteLearningRate.release(_stmt);
        }
      }
    }, continuation);
  }
}
