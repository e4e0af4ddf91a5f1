/*
 * Stores and reads idiom, favorite, learning-rate and journey records in SQLite through Room,
 * implementing ContentDao for the one RoomDatabase passed to the constructor. The constructor
 * builds one adapter or shared statement per kind of write; each pairs a fixed SQL string with a
 * bind method that copies entity getters into numbered placeholders. The DAO methods then call
 * these adapters. Most methods are suspending: they wrap their work in a Callable for
 * CoroutinesRoom.execute, with the transaction flag set for writes and clear for reads, and finish
 * through the Continuation, while updateProgress(JourneyOccurrence) and getProgress block on the
 * caller's thread. Reads bind arguments into a pooled RoomSQLiteQuery, map cursor columns by name
 * into entity or view objects, and release both cursor and query in finally blocks.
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

import app.data.idiom.FavoriteIdiomDbo;
import app.data.idiom.IdiomDbo;
import app.data.idiom.IdiomLearningRateDbo;
import app.data.idiom.JourneyIdiomWithParamsView;

import converters.DateFormatter;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import journey.Journey;
import journey.JourneyEntity;
import journey.JourneyOccurrence;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class IdiomDaoImpl2 implements ContentDao {
  /**
   * Every adapter, shared statement and query in this class runs against this one database, and
   * every write method opens its transactions on it.
   */
  private final RoomDatabase database;
  /**
   * Writes idioms rows through INSERT OR REPLACE; insert(List) uses it for bulk upserts.
   */
  private final EntityInsertionAdapter<IdiomDbo> idiomInsertionAdapter;
  /**
   * Writes one favorite_idiom row per call from updateProgress(FavoriteIdiomDbo).
   */
  private final EntityInsertionAdapter<FavoriteIdiomDbo> favoriteIdiomInsertionAdapter;
  /**
   * Writes idiom_learning_rate rows with INSERT OR IGNORE; insert(IdiomLearningRateDbo) uses it
   * and reads the returned row id.
   */
  private final EntityInsertionAdapter<IdiomLearningRateDbo> learningRateInsertionAdapter;

  /**
   * Turns the two learning-rate Date fields into stored text and back. Both learning-rate bind
   * methods and both learning-rate reads use this one instance, so written and parsed text share a
   * single format.
   */
  private final DateFormatter converter = new DateFormatter();

  /**
   * Upserts journey_db rows for upsertContents.
   */
  private final EntityInsertionAdapter<Journey> journeyInsertionAdapter;

  /**
   * Upserts journey_occurrence rows for the blocking updateProgress(JourneyOccurrence).
   */
  private final EntityInsertionAdapter<JourneyOccurrence> journeyOccurrenceInsertionAdapter;

  /**
   * Deletes idioms rows by id for delete(List).
   */
  private final EntityDeletionOrUpdateAdapter<IdiomDbo> idiomDeletionAdapter;

  /**
   * Deletes journey_db rows by id; insertContents uses it.
   */
  private final EntityDeletionOrUpdateAdapter<Journey> journeyDeletionAdapter;

  /**
   * Rewrites every column of an idioms row chosen by id.
   */
  private final EntityDeletionOrUpdateAdapter<IdiomDbo> idiomUpdateAdapter;

  /**
   * Rewrites an idiom_learning_rate row chosen by idiom_id; insertAll and
   * delete(IdiomLearningRateDbo) both use it.
   */
  private final EntityDeletionOrUpdateAdapter<IdiomLearningRateDbo> learningRateUpdateAdapter;

  /**
   * Reusable one-argument delete on favorite_idiom, used by deleteById.
   */
  private final SharedSQLiteStatement deleteFavoriteStatement;

  /**
   * Reusable one-argument delete on idiom_learning_rate, used by updateByName.
   */
  private final SharedSQLiteStatement deleteLearningRateStatement;

  /**
   * Only stores the database and builds the adapters. No SQL runs here, because each adapter
   * compiles its statement on first acquire and then reuses it.
   */
  public IdiomDaoImpl2(final RoomDatabase _db) {
    this.database = _db;
    // Maps an IdiomDbo onto the twelve idioms columns. The deletion and update adapters below key
    // on the same id column.
    this.idiomInsertionAdapter = new EntityInsertionAdapter<IdiomDbo>(_db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that conflicts with an existing one replaces it whole.
        // Every column takes the new value, a null included, and nothing is merged from the old
        // row.
        return "INSERT OR REPLACE INTO `idioms` (`id`,`idiom`,`meaning`,`localized_meaning`,`example`,`picture_url`,`idiom_speech`,`example_speech`,`lesson_id`,`journey_id`,`idiom_order`,`language`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IdiomDbo value) {
        // Placeholders are 1-based and follow the column list of createQuery. Each nullable string
        // becomes bindNull or bindString, so a null getter value is stored as SQL NULL rather than
        // as text.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getIdiom() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdiom());
        }
        if (value.getMeaning() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMeaning());
        }
        if (value.getLocalizedMeaning() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocalizedMeaning());
        }
        if (value.getExample() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExample());
        }
        if (value.getPictureUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPictureUrl());
        }
        if (value.getIdiomSpeechUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIdiomSpeechUrl());
        }
        if (value.getExampleSpeechUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExampleSpeechUrl());
        }
        // Lesson and journey ids are bound as plain strings. The reads later pick idioms by
        // journey_id through the view, so this value decides which journey lists an idiom.
        if (value.getIdiomLessonId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIdiomLessonId());
        }
        if (value.getIdiomJourneyId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIdiomJourneyId());
        }
        // Order has no null branch because the getter returns a primitive, which is bound as a
        // long; an order of 3 is stored as 3.
        stmt.bindLong(11, value.getOrder());
        if (value.getLanguage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLanguage());
        }
      }
    };
    // Stores the favorite flag of one idiom, keyed by idiom_id.
    this.favoriteIdiomInsertionAdapter = new EntityInsertionAdapter<FavoriteIdiomDbo>(_db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, setting a flag for an idiom that already has a row overwrites that row
        // instead of adding a second one.
        return "INSERT OR REPLACE INTO `favorite_idiom` (`idiom_id`,`favorite`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteIdiomDbo value) {
        if (value.getIdiomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdiomId());
        }
        final int _tmp;
        // The boolean becomes an integer: true binds 1 and false binds 0. The reads turn any
        // non-zero value back into true, and getAllContents selects rows equal to 1.
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    // Learning-rate rows are the only insert here that keeps an existing row when a new one
    // conflicts with it.
    this.learningRateInsertionAdapter = new EntityInsertionAdapter<IdiomLearningRateDbo>(_db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE skips a row that conflicts, so the stored learning rate, repeat count
        // and timestamps stay as they are. insertAndReturnId then yields -1 instead of a row id.
        return "INSERT OR IGNORE INTO `idiom_learning_rate` (`idiom_id`,`learning_rate`,`repeat_count`,`first_learn_timestamp`,`last_repeat_timestamp`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IdiomLearningRateDbo value) {
        if (value.getIdiomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdiomId());
        }
        // Learning rate and repeat count are boxed values. A null becomes SQL NULL, so the reads
        // can tell "not set" apart from 0.
        if (value.getLearningRate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getLearningRate());
        }
        if (value.getRepeatCount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getRepeatCount());
        }
        final String _tmp;
        // The first-learn Date goes through the converter before binding. When the converter
        // yields null, column 4 gets NULL.
        _tmp = converter.formatDate(value.getFirstLearnTimeStamp());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        // Same conversion for the last-repeat Date into column 5; a null result binds NULL.
        _tmp_1 = converter.formatDate(value.getLastRepeatTimeStamp());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
      }
    };
    // Maps a Journey onto the six journey_db columns.
    this.journeyInsertionAdapter = new EntityInsertionAdapter<Journey>(_db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets upsertContents send a full list again: journeys already stored are
        // overwritten by id and new ones are added.
        return "INSERT OR REPLACE INTO `journey_db` (`id`,`color`,`journey_order`,`picture`,`title`,`language`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Journey value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getColor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getColor());
        }
        // Journey order is a primitive and is always bound as a number, never NULL.
        stmt.bindLong(3, value.getOrder());
        if (value.getPicture() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPicture());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLanguage());
        }
      }
    };
    // Stores one occurrence count per journey id.
    this.journeyOccurrenceInsertionAdapter = new EntityInsertionAdapter<JourneyOccurrence>(_db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes this an overwrite, not an increment. Writing occurrence 4 for a journey
        // that holds 3 leaves 4, so any counting has to be done before the call.
        return "INSERT OR REPLACE INTO `journey_occurrence` (`journey_id`,`journey_occurrence`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JourneyOccurrence value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // The occurrence is a primitive int, bound as a long.
        stmt.bindLong(2, value.getOccurrence());
      }
    };
    // Deletion needs only the key, so only the id is bound and the other fields of the entity are
    // ignored.
    this.idiomDeletionAdapter = new EntityDeletionOrUpdateAdapter<IdiomDbo>(_db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `idioms` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IdiomDbo value) {
        // A null id binds NULL, and id = NULL is never true in SQL, so such an item deletes
        // nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Same key-only delete, aimed at journey_db.
    this.journeyDeletionAdapter = new EntityDeletionOrUpdateAdapter<Journey>(_db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `journey_db` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Journey value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Full-row update of an idiom, matched on its current id.
    this.idiomUpdateAdapter = new EntityDeletionOrUpdateAdapter<IdiomDbo>(_db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 12 set every column, id included, and placeholder 13 is the WHERE key.
        // Both take the same getId value, so the key never changes. OR REPLACE lets a uniqueness
        // conflict on another column remove the conflicting row instead of failing.
        return "UPDATE OR REPLACE `idioms` SET `id` = ?,`idiom` = ?,`meaning` = ?,`localized_meaning` = ?,`example` = ?,`picture_url` = ?,`idiom_speech` = ?,`example_speech` = ?,`lesson_id` = ?,`journey_id` = ?,`idiom_order` = ?,`language` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IdiomDbo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getIdiom() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdiom());
        }
        if (value.getMeaning() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMeaning());
        }
        if (value.getLocalizedMeaning() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocalizedMeaning());
        }
        if (value.getExample() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExample());
        }
        if (value.getPictureUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPictureUrl());
        }
        if (value.getIdiomSpeechUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIdiomSpeechUrl());
        }
        if (value.getExampleSpeechUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExampleSpeechUrl());
        }
        if (value.getIdiomLessonId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIdiomLessonId());
        }
        if (value.getIdiomJourneyId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIdiomJourneyId());
        }
        stmt.bindLong(11, value.getOrder());
        if (value.getLanguage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLanguage());
        }
        // The 13th placeholder repeats the id to select the row. A null id matches nothing, so
        // that entity updates no row.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
      }
    };
    // Rewrites a learning-rate row in place. insertAll and delete(IdiomLearningRateDbo) both send
    // their entities through it.
    this.learningRateUpdateAdapter = new EntityDeletionOrUpdateAdapter<IdiomLearningRateDbo>(_db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw. Callers inside a transaction then skip
        // setTransactionSuccessful, and every row changed earlier in the batch is rolled back.
        return "UPDATE OR ABORT `idiom_learning_rate` SET `idiom_id` = ?,`learning_rate` = ?,`repeat_count` = ?,`first_learn_timestamp` = ?,`last_repeat_timestamp` = ? WHERE `idiom_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IdiomLearningRateDbo value) {
        if (value.getIdiomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdiomId());
        }
        if (value.getLearningRate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getLearningRate());
        }
        if (value.getRepeatCount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getRepeatCount());
        }
        final String _tmp;
        // The timestamps go through the same converter as in the insertion adapter, so an updated
        // row stays readable by getAll and getById.
        _tmp = converter.formatDate(value.getFirstLearnTimeStamp());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = converter.formatDate(value.getLastRepeatTimeStamp());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        // The 6th placeholder is the WHERE key and repeats the idiom id bound first. An entity
        // with no stored row changes nothing.
        if (value.getIdiomId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIdiomId());
        }
      }
    };
    // A SharedSQLiteStatement compiles once and is reused: acquire hands out the compiled
    // statement and release returns it. Each call binds a fresh argument.
    this.deleteFavoriteStatement = new SharedSQLiteStatement(_db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite_idiom WHERE idiom_id=?";
        return _query;
      }
    };
    // Same pattern for idiom_learning_rate; only updateByName acquires it.
    this.deleteLearningRateStatement = new SharedSQLiteStatement(_db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM idiom_learning_rate WHERE idiom_id=?";
        return _query;
      }
    };
  }

  /**
   * Upserts the whole list of idioms in one transaction.
   */
  @Override
  public Object insert(final List<? extends IdiomDbo> idioms,
      Continuation<? super Unit> continuation) {
    // The true flag sends the Callable to Room's transaction executor, or runs it at once if this
    // thread already holds a transaction. The explicit begin/end pair then makes the whole list
    // atomic.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Every item goes through the one compiled statement. An empty list writes nothing but
          // still opens and commits a transaction.
          idiomInsertionAdapter.insert(idioms);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // If an insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
          // every idiom already written in this call.
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes idioms by id in one transaction; favorite and learning-rate rows stay.
   */
  @Override
  public Object delete(final List<? extends IdiomDbo> idioms,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // handleMultiple returns the number of deleted rows, which is discarded here. Items
          // whose id matches no row are passed over silently.
          idiomDeletionAdapter.handleMultiple(idioms);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Despite the name, removes only the favorite_idiom row of this idiom.
   */
  @Override
  public Object deleteById(final String id, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction opens, and released
        // only after endTransaction. A second caller therefore can't rebind it while this delete
        // is still running.
        final SupportSQLiteStatement _stmt = deleteFavoriteStatement.acquire();
        if (id == null) {
          // A null id binds NULL, and idiom_id = NULL matches no row, so the call then completes
          // with nothing removed.
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, id);
        }
        database.beginTransaction();
        try {
          // executeUpdateDelete returns the count of removed rows. A result of zero, when the
          // idiom had no favorite row, is not treated as an error.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          // Release comes last in finally, so the statement goes back for reuse even if the delete
          // threw.
          deleteFavoriteStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Despite the name, removes the idiom_learning_rate row of this idiom.
   */
  @Override
  public Object updateByName(final String id, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquires the learning-rate delete. Its binding and release follow the same order as in
        // deleteById for the same reason.
        final SupportSQLiteStatement _stmt = deleteLearningRateStatement.acquire();
        if (id == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, id);
        }
        database.beginTransaction();
        try {
          // Removes the learning-rate row, so a later insert(IdiomLearningRateDbo) for this idiom
          // is no longer ignored by OR IGNORE and writes a fresh row.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteLearningRateStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public void updateProgress(final JourneyOccurrence id) {
    // Blocking call: it runs on the caller's thread, not a Room executor. The assert stops it from
    // being called inside a coroutine withTransaction block on this database.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Goes through the INSERT OR REPLACE adapter, so an existing occurrence for the same journey
      // id is overwritten, not added to.
      journeyOccurrenceInsertionAdapter.insert(id);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Object insert(final IdiomLearningRateDbo learningRate,
      Continuation<? super Long> continuation) {
    // Returns a boxed Long through the continuation instead of Unit, because the caller receives
    // the insertion result.
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // insertAndReturnId gives the new row id, or -1 when OR IGNORE skipped a row that
          // already existed. A result of -1 therefore means the stored learning rate was left
          // unchanged.
          long _result = learningRateInsertionAdapter.insertAndReturnId(learningRate);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getContentById(final String idiomId,
      Continuation<? super JourneyIdiomWithParamsView> $completion) {
    // Reads from the journey_idiom_with_params view, which carries idiom columns together with
    // favorite and learning_rate.
    final String _sql = "SELECT * FROM journey_idiom_with_params WHERE id=?";
    // The pooled query is bound on the calling thread before execute. It is released in the
    // Callable's finally, so it serves exactly one run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idiomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idiomId);
    }
    // false marks a read: it runs on Room's query executor without a transaction.
    return CoroutinesRoom.execute(database, false, new Callable<JourneyIdiomWithParamsView>() {
      @Override
      public JourneyIdiomWithParamsView call() throws Exception {
        // No cursor copy and no cancellation signal: the cursor is read in place and closed in
        // finally.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Indices are looked up once by column name. getColumnIndexOrThrow throws if the view
          // lacks a name, so a renamed view column needs a matching change in each read here.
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
          final JourneyIdiomWithParamsView _result;
          // moveToFirst maps only the first row. With no match the result is null; any later
          // matching rows are ignored.
          if(_cursor.moveToFirst()) {
            final Boolean _tmpFavorite;
            // favorite is read as a nullable integer first: NULL stays null, 0 gives false, and
            // any other value, such as the 1 stored by the favorite adapter, gives true.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfFavorite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            }
            if (_tmp == null) {
              _tmpFavorite = null;
            } else {
              _tmpFavorite = _tmp != 0;
            }
            final Integer _tmpLearningRate;
            // A NULL learning_rate becomes null, not 0, so an idiom with no learning-rate row can
            // be told apart from one rated 0.
            if (_cursor.isNull(_cursorIndexOfLearningRate)) {
              _tmpLearningRate = null;
            } else {
              _tmpLearningRate = _cursor.getInt(_cursorIndexOfLearningRate);
            }
            // The embedded idiom is absent only when all of its columns are null.
            final IdiomDbo _tmpIdiomDbo;
            if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdiom) && _cursor.isNull(_cursorIndexOfMeaning) && _cursor.isNull(_cursorIndexOfLocalizedMeaning) && _cursor.isNull(_cursorIndexOfExample) && _cursor.isNull(_cursorIndexOfPictureUrl) && _cursor.isNull(_cursorIndexOfIdiomSpeechUrl) && _cursor.isNull(_cursorIndexOfExampleSpeechUrl) && _cursor.isNull(_cursorIndexOfIdiomLessonId) && _cursor.isNull(_cursorIndexOfIdiomJourneyId) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfLanguage))) {
              _tmpIdiomDbo = null;
            } else {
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
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              final String _tmpLanguage;
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              // The twelve values go to IdiomDbo in the same order as the insert column list.
              _tmpIdiomDbo = new IdiomDbo(_tmpId,_tmpIdiom,_tmpMeaning,_tmpLocalizedMeaning,_tmpExample,_tmpPictureUrl,_tmpIdiomSpeechUrl,_tmpExampleSpeechUrl,_tmpIdiomLessonId,_tmpIdiomJourneyId,_tmpOrder,_tmpLanguage);
            }
            // The last two constructor arguments are always null here. Only the idiom, favorite
            // and learning rate come from the cursor.
            _result = new JourneyIdiomWithParamsView(_tmpIdiomDbo,_tmpFavorite,_tmpLearningRate,null,null);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor closes first, then the query returns to Room's pool. Both steps run even
          // when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsertContents(final List<Journey> journeys,
      Continuation<? super Unit> continuation) {
    // Writes go through the transaction executor like the other upserts, so the batch commits or
    // rolls back as one.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Each journey is upserted by id with every column overwritten, so a journey missing
          // from the list is not removed by this call.
          journeyInsertionAdapter.insert(journeys);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<IdiomLearningRateDbo> learningRate,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // This runs the UPDATE OR ABORT adapter, not an insert. Each item rewrites the row with
          // its idiom_id, and an item with no stored row changes nothing and adds nothing.
          learningRateUpdateAdapter.handleMultiple(learningRate);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // A constraint failure in any item skips setTransactionSuccessful, so this
          // endTransaction rolls back the earlier items too.
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public JourneyOccurrence getProgress(final String journeyId) {
    // Blocking read of one journey_occurrence row. It returns null for an unknown or null journey
    // id.
    final String _sql = "SELECT * FROM journey_occurrence WHERE journey_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (journeyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, journeyId);
    }
    // Same guard as the blocking write: this runs on the caller's thread and must not run inside a
    // coroutine transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfJourneyId = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_id");
      final int _cursorIndexOfJourneyOccurrence = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_occurrence");
      final JourneyOccurrence _result;
      // Only the first row is mapped. Because the upsert writes at most one row per journey_id
      // key, this is normally the only row.
      if(_cursor.moveToFirst()) {
        final String _tmpJourneyId;
        _tmpJourneyId = _cursor.getString(_cursorIndexOfJourneyId);
        final int _tmpJourneyOccurrence;
        _tmpJourneyOccurrence = _cursor.getInt(_cursorIndexOfJourneyOccurrence);
        _result = new JourneyOccurrence(_tmpJourneyId,_tmpJourneyOccurrence);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object insertContents(final List<Journey> journeys,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Uses the journey deletion adapter: each journey's row in journey_db is removed by id.
          // The statement itself targets journey_db only, and ids that match nothing are skipped.
          journeyDeletionAdapter.handleMultiple(journeys);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateProgress(final FavoriteIdiomDbo id,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // INSERT OR REPLACE on favorite_idiom: sending favorite false keeps a row holding 0
          // instead of removing it. deleteById is the call that removes the row.
          favoriteIdiomInsertionAdapter.insert(id);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getIdiomsByJourneyId(final String journeyId,
      Continuation<? super List<JourneyIdiomWithParamsView>> $completion) {
    // journey_id = NULL is never true, so a null journey id yields an empty list, not null.
    final String _sql = "SELECT * FROM journey_idiom_with_params WHERE journey_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (journeyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, journeyId);
    }
    return CoroutinesRoom.execute(database, false, new Callable<List<JourneyIdiomWithParamsView>>() {
      @Override
      public List<JourneyIdiomWithParamsView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
          // getCount sizes the list before the loop. The loop adds one item per row in cursor
          // order; this query has no ORDER BY.
          final List<JourneyIdiomWithParamsView> _result = new ArrayList<JourneyIdiomWithParamsView>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JourneyIdiomWithParamsView _item;
            final Boolean _tmpFavorite;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfFavorite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            }
            if (_tmp == null) {
              _tmpFavorite = null;
            } else {
              _tmpFavorite = _tmp != 0;
            }
            final Integer _tmpLearningRate;
            if (_cursor.isNull(_cursorIndexOfLearningRate)) {
              _tmpLearningRate = null;
            } else {
              _tmpLearningRate = _cursor.getInt(_cursorIndexOfLearningRate);
            }
            // An idiom object is built unless all twelve idiom columns are NULL, so a row with
            // only some NULLs still gives an IdiomDbo holding those nulls.
            final IdiomDbo _tmpIdiomDbo;
            if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdiom) && _cursor.isNull(_cursorIndexOfMeaning) && _cursor.isNull(_cursorIndexOfLocalizedMeaning) && _cursor.isNull(_cursorIndexOfExample) && _cursor.isNull(_cursorIndexOfPictureUrl) && _cursor.isNull(_cursorIndexOfIdiomSpeechUrl) && _cursor.isNull(_cursorIndexOfExampleSpeechUrl) && _cursor.isNull(_cursorIndexOfIdiomLessonId) && _cursor.isNull(_cursorIndexOfIdiomJourneyId) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfLanguage))) {
              _tmpIdiomDbo = null;
            } else {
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
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              final String _tmpLanguage;
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              _tmpIdiomDbo = new IdiomDbo(_tmpId,_tmpIdiom,_tmpMeaning,_tmpLocalizedMeaning,_tmpExample,_tmpPictureUrl,_tmpIdiomSpeechUrl,_tmpExampleSpeechUrl,_tmpIdiomLessonId,_tmpIdiomJourneyId,_tmpOrder,_tmpLanguage);
            }
            // Each row becomes one view object, so an idiom that appears in several view rows is
            // listed once per row.
            _item = new JourneyIdiomWithParamsView(_tmpIdiomDbo,_tmpFavorite,_tmpLearningRate,null,null);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final IdiomLearningRateDbo learningRate,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Goes through the update adapter, so the row with this idiom_id is overwritten with the
          // entity's values, not removed. handle returns the changed-row count, which is dropped.
          learningRateUpdateAdapter.handle(learningRate);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteContents(final List<String> journeysIds,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Builds the SQL inside the Callable because the placeholder count follows the list size.
        // For ids a, b and c the text ends in IN (?,?,?); with an empty list nothing is appended
        // and it ends in IN ().
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // journey_result is a table that none of the adapters in this class writes to. Its values
        // show up in the journey_result column that getProgressById and getAllProgress read.
        _stringBuilder.append("DELETE FROM journey_result WHERE journey_id IN (");
        final int _inputSize = journeysIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on every call, since a shared statement can't vary its placeholder count.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        // Arguments bind in list order from index 1. A null entry binds NULL and matches nothing,
        // and a repeated id matches the same rows again without error.
        for (String _item : journeysIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        database.beginTransaction();
        try {
          // All matching rows go in one statement, within one transaction.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object removeContents(final List<String> journeysIds,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Same placeholder construction as deleteContents, aimed at journey_occurrence, the table
        // updateProgress(JourneyOccurrence) writes and getProgress reads.
        _stringBuilder.append("DELETE FROM journey_occurrence WHERE journey_id IN (");
        final int _inputSize = journeysIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        // Two ids bind to indices 1 and 2. A null id binds NULL and matches no row.
        for (String _item : journeysIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllContents(
      Continuation<? super List<JourneyIdiomWithParamsView>> $completion) {
    // Only rows whose favorite equals 1 pass. The favorite adapter stores only 1 or 0, so rows
    // written through it with false, and rows with NULL, are left out.
    final String _sql = " SELECT * FROM journey_idiom_with_params WHERE journey_idiom_with_params.favorite=1";
    // Zero arguments: nothing is bound, so the pooled query can be used as acquired.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(database, false, new Callable<List<JourneyIdiomWithParamsView>>() {
      @Override
      public List<JourneyIdiomWithParamsView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
          // The mapping below matches the other view reads field for field, so each returned item
          // has its favorite set to true.
          final List<JourneyIdiomWithParamsView> _result = new ArrayList<JourneyIdiomWithParamsView>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JourneyIdiomWithParamsView _item;
            final Boolean _tmpFavorite;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfFavorite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            }
            if (_tmp == null) {
              _tmpFavorite = null;
            } else {
              _tmpFavorite = _tmp != 0;
            }
            final Integer _tmpLearningRate;
            if (_cursor.isNull(_cursorIndexOfLearningRate)) {
              _tmpLearningRate = null;
            } else {
              _tmpLearningRate = _cursor.getInt(_cursorIndexOfLearningRate);
            }
            final IdiomDbo _tmpIdiomDbo;
            if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdiom) && _cursor.isNull(_cursorIndexOfMeaning) && _cursor.isNull(_cursorIndexOfLocalizedMeaning) && _cursor.isNull(_cursorIndexOfExample) && _cursor.isNull(_cursorIndexOfPictureUrl) && _cursor.isNull(_cursorIndexOfIdiomSpeechUrl) && _cursor.isNull(_cursorIndexOfExampleSpeechUrl) && _cursor.isNull(_cursorIndexOfIdiomLessonId) && _cursor.isNull(_cursorIndexOfIdiomJourneyId) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfLanguage))) {
              _tmpIdiomDbo = null;
            } else {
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
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              final String _tmpLanguage;
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              _tmpIdiomDbo = new IdiomDbo(_tmpId,_tmpIdiom,_tmpMeaning,_tmpLocalizedMeaning,_tmpExample,_tmpPictureUrl,_tmpIdiomSpeechUrl,_tmpExampleSpeechUrl,_tmpIdiomLessonId,_tmpIdiomJourneyId,_tmpOrder,_tmpLanguage);
            }
            _item = new JourneyIdiomWithParamsView(_tmpIdiomDbo,_tmpFavorite,_tmpLearningRate,null,null);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getFavouriteContents(
      Continuation<? super List<JourneyIdiomWithParamsView>> $completion) {
    // learning_rate > 0 drops rows where the rate is 0, negative or NULL, since comparing NULL
    // gives no true result. An idiom rated 1 is kept and one rated 0 is not.
    final String _sql = " SELECT * FROM journey_idiom_with_params WHERE journey_idiom_with_params.learning_rate>0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(database, false, new Callable<List<JourneyIdiomWithParamsView>>() {
      @Override
      public List<JourneyIdiomWithParamsView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
          // The list keeps cursor order; the query does not sort by rate.
          final List<JourneyIdiomWithParamsView> _result = new ArrayList<JourneyIdiomWithParamsView>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JourneyIdiomWithParamsView _item;
            final Boolean _tmpFavorite;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfFavorite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            }
            if (_tmp == null) {
              _tmpFavorite = null;
            } else {
              _tmpFavorite = _tmp != 0;
            }
            final Integer _tmpLearningRate;
            if (_cursor.isNull(_cursorIndexOfLearningRate)) {
              _tmpLearningRate = null;
            } else {
              _tmpLearningRate = _cursor.getInt(_cursorIndexOfLearningRate);
            }
            final IdiomDbo _tmpIdiomDbo;
            if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdiom) && _cursor.isNull(_cursorIndexOfMeaning) && _cursor.isNull(_cursorIndexOfLocalizedMeaning) && _cursor.isNull(_cursorIndexOfExample) && _cursor.isNull(_cursorIndexOfPictureUrl) && _cursor.isNull(_cursorIndexOfIdiomSpeechUrl) && _cursor.isNull(_cursorIndexOfExampleSpeechUrl) && _cursor.isNull(_cursorIndexOfIdiomLessonId) && _cursor.isNull(_cursorIndexOfIdiomJourneyId) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfLanguage))) {
              _tmpIdiomDbo = null;
            } else {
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
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              final String _tmpLanguage;
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              _tmpIdiomDbo = new IdiomDbo(_tmpId,_tmpIdiom,_tmpMeaning,_tmpLocalizedMeaning,_tmpExample,_tmpPictureUrl,_tmpIdiomSpeechUrl,_tmpExampleSpeechUrl,_tmpIdiomLessonId,_tmpIdiomJourneyId,_tmpOrder,_tmpLanguage);
            }
            _item = new JourneyIdiomWithParamsView(_tmpIdiomDbo,_tmpFavorite,_tmpLearningRate,null,null);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getProgressById(final String id,
      Continuation<? super JourneyEntity> $completion) {
    // Reads the journey_with_params view, which holds journey columns plus result and occurrence.
    // At most the first matching row is mapped.
    final String _sql = "SELECT * FROM journey_with_params  WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return CoroutinesRoom.execute(database, false, new Callable<JourneyEntity>() {
      @Override
      public JourneyEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfJourneyOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_order");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          // journey_result and journey_occurrence are read as nullable Integers, so a journey with
          // neither reads back null instead of 0.
          final int _cursorIndexOfJourneyResult = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_result");
          final int _cursorIndexOfJourneyOccurrence = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_occurrence");
          final JourneyEntity _result;
          if(_cursor.moveToFirst()) {
            final Journey _tmpJourney;
            // The Journey is null only when all six journey columns are NULL. Otherwise it is
            // built even if some of them are NULL.
            if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfJourneyOrder) && _cursor.isNull(_cursorIndexOfPicture) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfLanguage))) {
              _tmpJourney = null;
            } else {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpColor;
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
              final int _tmpJourneyOrder;
              _tmpJourneyOrder = _cursor.getInt(_cursorIndexOfJourneyOrder);
              final String _tmpPicture;
              _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpLanguage;
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              _tmpJourney = new Journey(_tmpId,_tmpColor,_tmpJourneyOrder,_tmpPicture,_tmpTitle,_tmpLanguage);
            }
            final Integer _tmpJourneyResult;
            if (_cursor.isNull(_cursorIndexOfJourneyResult)) {
              _tmpJourneyResult = null;
            } else {
              _tmpJourneyResult = _cursor.getInt(_cursorIndexOfJourneyResult);
            }
            final Integer _tmpJourneyOccurrence;
            if (_cursor.isNull(_cursorIndexOfJourneyOccurrence)) {
              _tmpJourneyOccurrence = null;
            } else {
              _tmpJourneyOccurrence = _cursor.getInt(_cursorIndexOfJourneyOccurrence);
            }
            // The three parts are combined into one JourneyEntity. A null id, or an id with no
            // view row, yields null from the method instead.
            _result = new JourneyEntity(_tmpJourney,_tmpJourneyResult,_tmpJourneyOccurrence);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getContentsByIds(final List<String> idiomsIds,
      Continuation<? super List<JourneyIdiomWithParamsView>> $completion) {
    // The SQL is built on the calling thread, with one placeholder per id and the argument count
    // equal to the list size. Two ids give IN (?,?) with 2 arguments.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM journey_idiom_with_params  WHERE  id IN (");
    final int _inputSize = idiomsIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the list, so the count is just the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Null entries bind NULL and never match. A duplicate id still returns its row only once,
    // since IN tests membership.
    for (String _item : idiomsIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return CoroutinesRoom.execute(database, false, new Callable<List<JourneyIdiomWithParamsView>>() {
      @Override
      public List<JourneyIdiomWithParamsView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
          // Result order comes from the cursor, not from the order of idiomsIds; the query has no
          // ORDER BY.
          final List<JourneyIdiomWithParamsView> _result = new ArrayList<JourneyIdiomWithParamsView>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JourneyIdiomWithParamsView _item_1;
            final Boolean _tmpFavorite;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfFavorite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            }
            if (_tmp == null) {
              _tmpFavorite = null;
            } else {
              _tmpFavorite = _tmp != 0;
            }
            final Integer _tmpLearningRate;
            if (_cursor.isNull(_cursorIndexOfLearningRate)) {
              _tmpLearningRate = null;
            } else {
              _tmpLearningRate = _cursor.getInt(_cursorIndexOfLearningRate);
            }
            final IdiomDbo _tmpIdiomDbo;
            if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdiom) && _cursor.isNull(_cursorIndexOfMeaning) && _cursor.isNull(_cursorIndexOfLocalizedMeaning) && _cursor.isNull(_cursorIndexOfExample) && _cursor.isNull(_cursorIndexOfPictureUrl) && _cursor.isNull(_cursorIndexOfIdiomSpeechUrl) && _cursor.isNull(_cursorIndexOfExampleSpeechUrl) && _cursor.isNull(_cursorIndexOfIdiomLessonId) && _cursor.isNull(_cursorIndexOfIdiomJourneyId) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfLanguage))) {
              _tmpIdiomDbo = null;
            } else {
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
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              final String _tmpLanguage;
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              _tmpIdiomDbo = new IdiomDbo(_tmpId,_tmpIdiom,_tmpMeaning,_tmpLocalizedMeaning,_tmpExample,_tmpPictureUrl,_tmpIdiomSpeechUrl,_tmpExampleSpeechUrl,_tmpIdiomLessonId,_tmpIdiomJourneyId,_tmpOrder,_tmpLanguage);
            }
            _item_1 = new JourneyIdiomWithParamsView(_tmpIdiomDbo,_tmpFavorite,_tmpLearningRate,null,null);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(Continuation<? super List<IdiomLearningRateDbo>> continuation) {
    // Reads every idiom_learning_rate row without a filter.
    final String _sql = "SELECT * FROM idiom_learning_rate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(database, false, new Callable<List<IdiomLearningRateDbo>>() {
      @Override
      public List<IdiomLearningRateDbo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfIdiomId = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom_id");
          final int _cursorIndexOfLearningRate = CursorUtil.getColumnIndexOrThrow(_cursor, "learning_rate");
          final int _cursorIndexOfRepeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_count");
          final int _cursorIndexOfFirstLearnTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "first_learn_timestamp");
          final int _cursorIndexOfLastRepeatTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_repeat_timestamp");
          final List<IdiomLearningRateDbo> _result = new ArrayList<IdiomLearningRateDbo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IdiomLearningRateDbo _item;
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
            // The raw column text goes to the converter unchanged, so it must be in the format
            // that formatDate wrote in the bind methods.
            _tmpFirstLearnTimeStamp = converter.parseDate(_tmp);
            final Date _tmpLastRepeatTimeStamp;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfLastRepeatTimeStamp);
            _tmpLastRepeatTimeStamp = converter.parseDate(_tmp_1);
            // Both dates are rebuilt by the same converter that wrote them, which keeps a write
            // followed by a read consistent.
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

  @Override
  public Object getRandomContents(
      Continuation<? super List<JourneyIdiomWithParamsView>> $completion) {
    // Reads the whole view with no ORDER BY, LIMIT or random function; rows come in whatever order
    // SQLite returns them.
    final String _sql = "SELECT * FROM journey_idiom_with_params";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(database, false, new Callable<List<JourneyIdiomWithParamsView>>() {
      @Override
      public List<JourneyIdiomWithParamsView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
          // Every idiom in the view is loaded into memory at once, so the list's size follows the
          // size of the view.
          final List<JourneyIdiomWithParamsView> _result = new ArrayList<JourneyIdiomWithParamsView>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JourneyIdiomWithParamsView _item;
            final Boolean _tmpFavorite;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfFavorite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            }
            if (_tmp == null) {
              _tmpFavorite = null;
            } else {
              _tmpFavorite = _tmp != 0;
            }
            final Integer _tmpLearningRate;
            if (_cursor.isNull(_cursorIndexOfLearningRate)) {
              _tmpLearningRate = null;
            } else {
              _tmpLearningRate = _cursor.getInt(_cursorIndexOfLearningRate);
            }
            final IdiomDbo _tmpIdiomDbo;
            if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdiom) && _cursor.isNull(_cursorIndexOfMeaning) && _cursor.isNull(_cursorIndexOfLocalizedMeaning) && _cursor.isNull(_cursorIndexOfExample) && _cursor.isNull(_cursorIndexOfPictureUrl) && _cursor.isNull(_cursorIndexOfIdiomSpeechUrl) && _cursor.isNull(_cursorIndexOfExampleSpeechUrl) && _cursor.isNull(_cursorIndexOfIdiomLessonId) && _cursor.isNull(_cursorIndexOfIdiomJourneyId) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfLanguage))) {
              _tmpIdiomDbo = null;
            } else {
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
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              final String _tmpLanguage;
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              _tmpIdiomDbo = new IdiomDbo(_tmpId,_tmpIdiom,_tmpMeaning,_tmpLocalizedMeaning,_tmpExample,_tmpPictureUrl,_tmpIdiomSpeechUrl,_tmpExampleSpeechUrl,_tmpIdiomLessonId,_tmpIdiomJourneyId,_tmpOrder,_tmpLanguage);
            }
            _item = new JourneyIdiomWithParamsView(_tmpIdiomDbo,_tmpFavorite,_tmpLearningRate,null,null);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns one entity per journey (view journey_with_params), with its result and occurrence.
   */
  @Override
  public Object getAllProgress(Continuation<? super List<JourneyEntity>> $completion) {
    // No filter: every journey in the view is mapped, each through the same null checks as
    // getProgressById.
    final String _sql = "SELECT * FROM journey_with_params";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(database, false, new Callable<List<JourneyEntity>>() {
      @Override
      public List<JourneyEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfJourneyOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_order");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfJourneyResult = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_result");
          final int _cursorIndexOfJourneyOccurrence = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_occurrence");
          final List<JourneyEntity> _result = new ArrayList<JourneyEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JourneyEntity _item;
            final Journey _tmpJourney;
            // An all-NULL journey row becomes a JourneyEntity with a null Journey, not a skipped
            // row.
            if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfJourneyOrder) && _cursor.isNull(_cursorIndexOfPicture) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfLanguage))) {
              _tmpJourney = null;
            } else {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpColor;
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
              final int _tmpJourneyOrder;
              _tmpJourneyOrder = _cursor.getInt(_cursorIndexOfJourneyOrder);
              final String _tmpPicture;
              _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpLanguage;
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              _tmpJourney = new Journey(_tmpId,_tmpColor,_tmpJourneyOrder,_tmpPicture,_tmpTitle,_tmpLanguage);
            }
            // Both are null for a journey with no journey_result or journey_occurrence row.
            final Integer _tmpJourneyResult;
            if (_cursor.isNull(_cursorIndexOfJourneyResult)) {
              _tmpJourneyResult = null;
            } else {
              _tmpJourneyResult = _cursor.getInt(_cursorIndexOfJourneyResult);
            }
            final Integer _tmpJourneyOccurrence;
            if (_cursor.isNull(_cursorIndexOfJourneyOccurrence)) {
              _tmpJourneyOccurrence = null;
            } else {
              _tmpJourneyOccurrence = _cursor.getInt(_cursorIndexOfJourneyOccurrence);
            }
            // One entity is added per cursor row, in view order.
            _item = new JourneyEntity(_tmpJourney,_tmpJourneyResult,_tmpJourneyOccurrence);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getById(final String idiomId,
      Continuation<? super IdiomLearningRateDbo> $completion) {
    // Looks up one learning-rate row by its idiom id. A null id binds NULL and matches nothing.
    final String _sql = "SELECT * FROM idiom_learning_rate WHERE idiom_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idiomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idiomId);
    }
    return CoroutinesRoom.execute(database, false, new Callable<IdiomLearningRateDbo>() {
      @Override
      public IdiomLearningRateDbo call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfIdiomId = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom_id");
          final int _cursorIndexOfLearningRate = CursorUtil.getColumnIndexOrThrow(_cursor, "learning_rate");
          final int _cursorIndexOfRepeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_count");
          final int _cursorIndexOfFirstLearnTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "first_learn_timestamp");
          final int _cursorIndexOfLastRepeatTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_repeat_timestamp");
          final IdiomLearningRateDbo _result;
          // Returns null when no row exists; otherwise it maps only the first row.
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
            // The same parse path as getAll, so both reads return equal Dates for the same stored
            // text.
            _tmpFirstLearnTimeStamp = converter.parseDate(_tmp);
            final Date _tmpLastRepeatTimeStamp;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfLastRepeatTimeStamp);
            _tmpLastRepeatTimeStamp = converter.parseDate(_tmp_1);
            _result = new IdiomLearningRateDbo(_tmpIdiomId,_tmpLearningRate,_tmpRepeatCount,_tmpFirstLearnTimeStamp,_tmpLastRepeatTimeStamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs the interface's default update logic inside a database transaction.
  @Override
  public Object update(final IdiomLearningRateDbo learningRate,
      Continuation<? super Unit> continuation) {
    // withTransaction suspends until the block finishes, committing if it completes and rolling
    // back if it throws. DAO calls made inside it share that one transaction.
    return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>,Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> continuation) {
        // Passes this instance to the interface's default body, so every DAO call it makes reaches
        // the methods of this class inside the open transaction.
        return ContentDao.DefaultImpls.update(IdiomDaoImpl2.this, learningRate, continuation);
      }
    }, continuation);
  }
}
