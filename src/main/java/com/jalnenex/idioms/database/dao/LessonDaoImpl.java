/*
 * Reads and writes lessons, per-lesson star results and per-lesson occurrence counts through Room,
 * and reads rows of lesson_with_params, which carry a lesson's columns together with stars_count
 * and occurence. The constructor ties every adapter and reusable statement to one RoomDatabase.
 * Methods that take a Continuation are suspending and run their work through
 * CoroutinesRoom.execute, with writes inside a transaction they open themselves; getOccurrence and
 * insertOccurrence instead block the calling thread. Each read binds its single argument to a
 * pooled RoomSQLiteQuery before running it and releases that query once the cursor is closed.
 */
package com.jalnenex.idioms.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import app.db.model.CourseLessonOccurenceDbo;
import app.db.model.LessonDbo;
import app.db.model.LessonResultDbo;
import app.db.model.LessonWithParamsView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class LessonDaoImpl implements LessonDao {
  private final RoomDatabase __db;

  /**
   * Backs insert(List) for the lessons table; the update adapter below uses the same column set
   * plus a WHERE on id.
   */
  private final EntityInsertionAdapter<LessonDbo> __insertionAdapterOfLessonDbo_1;

  private final EntityInsertionAdapter<LessonResultDbo> __insertionAdapterOfLessonResultDbo;

  private final EntityInsertionAdapter<CourseLessonOccurenceDbo> __insertionAdapterOfCourseLessonOccurenceDbo;

  private final EntityDeletionOrUpdateAdapter<LessonDbo> __deletionAdapterOfLessonDbo;

  private final EntityDeletionOrUpdateAdapter<LessonDbo> __updateAdapterOfLessonDbo;

  /**
   * acquire() hands out one compiled statement and reuses it while it is free, so every acquire
   * must be paired with release() on the same instance, as the two delete methods do in their
   * finally blocks.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLessonResult;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLessonOccurrence;

  public LessonDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLessonDbo_1 = new EntityInsertionAdapter<LessonDbo>(__db) {
      @Override
      public String createQuery() {
        // A row whose `id` already exists is replaced, so insert overwrites lessons already
        // stored under the same id.
        return "INSERT OR REPLACE INTO `lessons` (`id`,`name`,`course_id`,`img`,`color`,`lesson_order`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final LessonDbo entity) {
        // Each nullable column binds NULL when its getter returns null; positions 1 to 5 follow
        // the column list, with lesson_order at 6.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getCourseId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCourseId());
        }
        if (entity.getImg() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImg());
        }
        if (entity.getColor() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getColor());
        }
        // getOrder() is a primitive, so lesson_order is always bound as a number; a lesson with
        // order 3 sorts after one with order 1 in getLessonsByCourse.
        statement.bindLong(6, entity.getOrder());
      }
    };
    this.__insertionAdapterOfLessonResultDbo = new EntityInsertionAdapter<LessonResultDbo>(__db) {
      @Override
      public String createQuery() {
        // On a conflict the old lesson_result row is replaced, so insertLessonResult overwrites an
        // earlier star count rather than failing.
        return "INSERT OR REPLACE INTO `lesson_result` (`lesson_id`,`stars_count`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final LessonResultDbo entity) {
        if (entity.getLessonId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLessonId());
        }
        statement.bindLong(2, entity.getStarsCount());
      }
    };
    this.__insertionAdapterOfCourseLessonOccurenceDbo = new EntityInsertionAdapter<CourseLessonOccurenceDbo>(__db) {
      @Override
      public String createQuery() {
        // Replacement on conflict makes insertOccurrence overwrite an existing row instead of
        // throwing.
        return "INSERT OR REPLACE INTO `course_lesson_occurence` (`lesson_id`,`occurence`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CourseLessonOccurenceDbo entity) {
        if (entity.getLessonId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLessonId());
        }
        statement.bindLong(2, entity.getOccurence());
      }
    };
    this.__deletionAdapterOfLessonDbo = new EntityDeletionOrUpdateAdapter<LessonDbo>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone; the other fields of the LessonDbo are ignored.
        return "DELETE FROM `lessons` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final LessonDbo entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfLessonDbo = new EntityDeletionOrUpdateAdapter<LessonDbo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any other row that the new values would clash with under a uniqueness
        // constraint, instead of failing the update.
        return "UPDATE OR REPLACE `lessons` SET `id` = ?,`name` = ?,`course_id` = ?,`img` = ?,`color` = ?,`lesson_order` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final LessonDbo entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getCourseId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCourseId());
        }
        if (entity.getImg() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImg());
        }
        if (entity.getColor() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getColor());
        }
        statement.bindLong(6, entity.getOrder());
        // Position 7 is the WHERE key and reuses getId(), so the row is updated in place and its
        // id never changes through this statement.
        if (entity.getId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteLessonResult = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is filled per call in deleteLessonResult; deleteLessonOccurrence
        // uses the same shape on course_lesson_occurence.
        final String _query = "DELETE FROM lesson_result WHERE lesson_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLessonOccurrence = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM course_lesson_occurence WHERE lesson_id=?";
        return _query;
      }
    };
  }

  @Override
  public Object insertLessonResult(final LessonResultDbo lessonResult,
      final Continuation<? super Unit> $completion) {
    // Suspending write of one LessonResultDbo; the true flag runs the callable as a transactional
    // write.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLessonResultDbo.insert(lessonResult);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs even when the insert throws. setTransactionSuccessful() before it is reached only when the insert
          // completed.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends LessonDbo> objects,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All lessons in the list are written in one transaction; if the third of five throws,
          // the first two are rolled back as well.
          __insertionAdapterOfLessonDbo_1.insert(objects);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<? extends LessonDbo> objects,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple deletes by id once per entity; an id with no row is skipped without
          // error.
          __deletionAdapterOfLessonDbo.handleMultiple(objects);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public CourseLessonOccurenceDbo getOccurrence(final String lessonId) {
    // moveToFirst below reads only the first matching row; any further rows are ignored.
    final String _sql = "SELECT * FROM course_lesson_occurence WHERE lesson_id=?";
    // Borrows a pooled query with one argument slot; release() in the finally returns it even when
    // the read throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lessonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lessonId);
    }
    // Blocking read, so Room rejects it when called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor without copying it, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws when the column is absent, so a changed table layout fails
      // here instead of reading an invalid index.
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
      final int _cursorIndexOfOccurence = CursorUtil.getColumnIndexOrThrow(_cursor, "occurence");
      final CourseLessonOccurenceDbo _result;
      if (_cursor.moveToFirst()) {
        final String _tmpLessonId;
        _tmpLessonId = _cursor.getString(_cursorIndexOfLessonId);
        final int _tmpOccurence;
        // occurence is read as a primitive with no isNull check, unlike the Integer columns in the
        // view reads further down.
        _tmpOccurence = _cursor.getInt(_cursorIndexOfOccurence);
        _result = new CourseLessonOccurenceDbo(_tmpLessonId,_tmpOccurence);
      } else {
        // No matching row gives null, which callers must handle.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertOccurrence(final CourseLessonOccurenceDbo lessonOccurrence) {
    // Blocking write on the calling thread, guarded against suspending transactions the same way
    // as getOccurrence and run in its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseLessonOccurenceDbo.insert(lessonOccurrence);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getLessonResult(final String lessonId,
      final Continuation<? super LessonResultDbo> $completion) {
    // The argument is bound here on the caller's thread; the callable only runs the already bound
    // query.
    final String _sql = "SELECT * FROM lesson_result WHERE lesson_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lessonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lessonId);
    }
    // false runs the read on Room's query executor without opening a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<LessonResultDbo>() {
      @Override
      public LessonResultDbo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
          final int _cursorIndexOfStarsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stars_count");
          final LessonResultDbo _result;
          if (_cursor.moveToFirst()) {
            final String _tmpLessonId;
            _tmpLessonId = _cursor.getString(_cursorIndexOfLessonId);
            final int _tmpStarsCount;
            _tmpStarsCount = _cursor.getInt(_cursorIndexOfStarsCount);
            _result = new LessonResultDbo(_tmpLessonId,_tmpStarsCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the cursor is closed, whether the row mapping succeeded or threw.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getLessonsByCourse(final String courseId,
      final Continuation<? super List<LessonWithParamsView>> $completion) {
    // Rows come back sorted by lesson_order ascending; lessons with equal order have no fixed
    // order among themselves.
    final String _sql = "SELECT * FROM lesson_with_params WHERE course_id=? ORDER BY lesson_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (courseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<LessonWithParamsView>>() {
      @Override
      public List<LessonWithParamsView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfFOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_order");
          final int _cursorIndexOfStarsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stars_count");
          final int _cursorIndexOfOccurence = CursorUtil.getColumnIndexOrThrow(_cursor, "occurence");
          // getCount() sizes the list up front to the number of rows.
          final List<LessonWithParamsView> _result = new ArrayList<LessonWithParamsView>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LessonDbo _tmpLesson;
            final boolean _cursorIndexOfIdIsNull;
            // All six lesson columns are tested for NULL before any is read; if id is "a" and the
            // rest are NULL, a LessonDbo is still built, with null name, course_id, img and color.
            _cursorIndexOfIdIsNull = _cursor.isNull(_cursorIndexOfId);
            final boolean _cursorIndexOfNameIsNull;
            _cursorIndexOfNameIsNull = _cursor.isNull(_cursorIndexOfName);
            final boolean _cursorIndexOfCourseIdIsNull;
            _cursorIndexOfCourseIdIsNull = _cursor.isNull(_cursorIndexOfCourseId);
            final boolean _cursorIndexOfImgIsNull;
            _cursorIndexOfImgIsNull = _cursor.isNull(_cursorIndexOfImg);
            final boolean _cursorIndexOfColorIsNull;
            _cursorIndexOfColorIsNull = _cursor.isNull(_cursorIndexOfColor);
            final boolean _cursorIndexOfFOrderIsNull;
            _cursorIndexOfFOrderIsNull = _cursor.isNull(_cursorIndexOfFOrder);
            // The embedded lesson is null only when all of its columns are null
            if (_cursorIndexOfIdIsNull && _cursorIndexOfNameIsNull && _cursorIndexOfCourseIdIsNull && _cursorIndexOfImgIsNull && _cursorIndexOfColorIsNull && _cursorIndexOfFOrderIsNull) {
              _tmpLesson = null;
            } else {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpCourseId;
              _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
              final String _tmpImg;
              _tmpImg = _cursor.getString(_cursorIndexOfImg);
              final String _tmpColor;
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
              final int _tmpFOrder;
              _tmpFOrder = _cursor.getInt(_cursorIndexOfFOrder);
              _tmpLesson = new LessonDbo(_tmpId,_tmpName,_tmpCourseId,_tmpImg,_tmpColor,_tmpFOrder);
            }
            final Integer _tmpStarsCount;
            // stars_count and occurence map to Integer, so a NULL in the view becomes null rather
            // than a number; a row with stars_count NULL and occurence 2 gives (lesson, null, 2).
            if (_cursor.isNull(_cursorIndexOfStarsCount)) {
              _tmpStarsCount = null;
            } else {
              _tmpStarsCount = _cursor.getInt(_cursorIndexOfStarsCount);
            }
            final Integer _tmpOccurence;
            if (_cursor.isNull(_cursorIndexOfOccurence)) {
              _tmpOccurence = null;
            } else {
              _tmpOccurence = _cursor.getInt(_cursorIndexOfOccurence);
            }
            final LessonWithParamsView _item;
            // One item is added per row, even when the lesson part came out null.
            _item = new LessonWithParamsView(_tmpLesson,_tmpStarsCount,_tmpOccurence);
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
  public Object getLessonWithParams(final String id,
      final Continuation<? super LessonWithParamsView> $completion) {
    // The id column is qualified with the view name; only the first matching row is used.
    final String _sql = "SELECT * FROM lesson_with_params WHERE lesson_with_params.id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<LessonWithParamsView>() {
      @Override
      public LessonWithParamsView call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfFOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_order");
          final int _cursorIndexOfStarsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stars_count");
          final int _cursorIndexOfOccurence = CursorUtil.getColumnIndexOrThrow(_cursor, "occurence");
          final LessonWithParamsView _result;
          if (_cursor.moveToFirst()) {
            final LessonDbo _tmpLesson;
            // Same mapping as in getLessonsByCourse, applied to a single row.
            final boolean _cursorIndexOfIdIsNull;
            _cursorIndexOfIdIsNull = _cursor.isNull(_cursorIndexOfId);
            final boolean _cursorIndexOfNameIsNull;
            _cursorIndexOfNameIsNull = _cursor.isNull(_cursorIndexOfName);
            final boolean _cursorIndexOfCourseIdIsNull;
            _cursorIndexOfCourseIdIsNull = _cursor.isNull(_cursorIndexOfCourseId);
            final boolean _cursorIndexOfImgIsNull;
            _cursorIndexOfImgIsNull = _cursor.isNull(_cursorIndexOfImg);
            final boolean _cursorIndexOfColorIsNull;
            _cursorIndexOfColorIsNull = _cursor.isNull(_cursorIndexOfColor);
            final boolean _cursorIndexOfFOrderIsNull;
            _cursorIndexOfFOrderIsNull = _cursor.isNull(_cursorIndexOfFOrder);
            // The embedded lesson is null only when all of its columns are null
            if (_cursorIndexOfIdIsNull && _cursorIndexOfNameIsNull && _cursorIndexOfCourseIdIsNull && _cursorIndexOfImgIsNull && _cursorIndexOfColorIsNull && _cursorIndexOfFOrderIsNull) {
              _tmpLesson = null;
            } else {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpCourseId;
              _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
              final String _tmpImg;
              _tmpImg = _cursor.getString(_cursorIndexOfImg);
              final String _tmpColor;
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
              final int _tmpFOrder;
              _tmpFOrder = _cursor.getInt(_cursorIndexOfFOrder);
              _tmpLesson = new LessonDbo(_tmpId,_tmpName,_tmpCourseId,_tmpImg,_tmpColor,_tmpFOrder);
            }
            final Integer _tmpStarsCount;
            if (_cursor.isNull(_cursorIndexOfStarsCount)) {
              _tmpStarsCount = null;
            } else {
              _tmpStarsCount = _cursor.getInt(_cursorIndexOfStarsCount);
            }
            final Integer _tmpOccurence;
            if (_cursor.isNull(_cursorIndexOfOccurence)) {
              _tmpOccurence = null;
            } else {
              _tmpOccurence = _cursor.getInt(_cursorIndexOfOccurence);
            }
            _result = new LessonWithParamsView(_tmpLesson,_tmpStarsCount,_tmpOccurence);
          } else {
            // No row gives null through $completion.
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
  public Object deleteLessonResult(final String lessonId,
      final Continuation<? super Unit> $completion) {
    // The true flag marks this delete as a transactional write; the shared statement is acquired
    // only once the callable runs.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired inside the callable, so the shared statement is held only while this delete
        // runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLessonResult.acquire();
        int _argIndex = 1;
        if (lessonId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, lessonId);
        }
        // Binding happens before beginTransaction and only executeUpdateDelete runs inside it; a
        // lessonId with no row deletes nothing.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Both finally steps run even if the delete throws, with endTransaction() before release(_stmt).
          __db.endTransaction();
          __preparedStmtOfDeleteLessonResult.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteLessonOccurrence(final String lessonId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same steps as deleteLessonResult, aimed at course_lesson_occurence through its own
        // shared statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLessonOccurrence.acquire();
        int _argIndex = 1;
        if (lessonId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, lessonId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Returning the statement lets the next call reuse the compiled delete instead of
          // building a new one.
          __preparedStmtOfDeleteLessonOccurrence.release(_stmt);
        }
      }
    }, $completion);
  }
}
