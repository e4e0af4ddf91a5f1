/*
 * Implements CourseDao on Room: each suspend method returns through CoroutinesRoom.execute, which
 * runs a Callable and resumes the given Continuation with its result. Writes go through write,
 * which wraps a body in an explicit transaction; deletes by key go through deleteByKey on shared
 * prepared statements. Reads acquire a pooled RoomSQLiteQuery, walk a cursor and close and release
 * both in finally blocks. readCourse and readStatus map rows by column name, so one reader serves
 * both the courses table and the course_with_params view, and the two combined reads run their
 * queries inside a single transaction.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.model.LessonDbo;

import converters.DateFormatter;

import courseentity.Course;
import courseentity.CourseOpenTime;
import courseentity.CourseStatusEntity;
import courseentity.CourseWithLessons;
import courseentity.CourseWithParams;
import courseentity.CourseWithResult;
import courseentity.NewCourse;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO over courses, new_courses, course_open_time, final_test_results and the view
 * course_with_params. Written in the shape of the other DAO impls: every write runs in one
 * transaction, every read builds new objects per row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseDaoImpl implements CourseDao {
  // Every adapter, shared statement and query of this class is tied to this database.
  private final RoomDatabase __db;

  // One formatter both writes open times as text and parses the view's time column back, so stored
  // and read formats stay paired.
  private final DateFormatter __dateFormatter = new DateFormatter();

  // Each insertion adapter owns one INSERT OR REPLACE statement, so a row clashing on a key
  // replaces the stored one instead of failing.
  private final EntityInsertionAdapter<Course> __insertionAdapterOfCourse;

  private final EntityInsertionAdapter<NewCourse> __insertionAdapterOfNewCourse;

  private final EntityInsertionAdapter<CourseOpenTime> __insertionAdapterOfCourseOpenTime;

  private final EntityInsertionAdapter<CourseStatusEntity> __insertionAdapterOfCourseStatusEntity;

  // Deletes courses by id only; the other Course fields are not bound.
  private final EntityDeletionOrUpdateAdapter<Course> __deletionAdapterOfCourse;

  // Shared statements are reused across calls: acquire hands out the instance and release gives it
  // back, so every use must release in a finally block, as deleteByKey does.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCourse;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCourseStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CourseDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourse = new EntityInsertionAdapter<Course>(__db) {
      @Override
      public String createQuery() {
        // The column list must line up with bind indices 1 to 8 below; couse_order is the stored
        // column name and readCourse reads it back under the same spelling.
        return "INSERT OR REPLACE INTO `courses` (`id`,`name`,`description`,`finish`,`subject`,`img`,`color`,`couse_order`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Course value) {
        bindString(stmt, 1, value.getId());
        bindString(stmt, 2, value.getName());
        bindString(stmt, 3, value.getDescription());
        bindString(stmt, 4, value.getFinish());
        bindString(stmt, 5, value.getSubject());
        bindString(stmt, 6, value.getImg());
        bindString(stmt, 7, value.getImgBgColor());
        // order goes to bindLong without a null check, unlike the string columns, which pass
        // through bindString.
        stmt.bindLong(8, value.getOrder());
      }
    };
    this.__insertionAdapterOfNewCourse = new EntityInsertionAdapter<NewCourse>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `new_courses` (`id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewCourse value) {
        bindString(stmt, 1, value.getId());
      }
    };
    this.__insertionAdapterOfCourseOpenTime = new EntityInsertionAdapter<CourseOpenTime>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `course_open_time` (`course_id`,`time`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseOpenTime value) {
        bindString(stmt, 1, value.getCourseId());
        // Stored as the text __dateFormatter produces; getCoursesWithParams parses the same column
        // back with that formatter.
        bindString(stmt, 2, __dateFormatter.formatDate(value.getTime()));
      }
    };
    // A status is written whole: a missing row is created, a stored one replaced.
    this.__insertionAdapterOfCourseStatusEntity = new EntityInsertionAdapter<CourseStatusEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `final_test_results` (`course_id`,`mistakes`,`result`,`occurence`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseStatusEntity value) {
        bindString(stmt, 1, value.getId());
        bindInteger(stmt, 2, value.getStars());
        bindInteger(stmt, 3, value.getAll());
        bindInteger(stmt, 4, value.getAttempts());
      }
    };
    this.__deletionAdapterOfCourse = new EntityDeletionOrUpdateAdapter<Course>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `courses` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Course value) {
        bindString(stmt, 1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteCourse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM courses WHERE id=?";
      }
    };
    this.__preparedStmtOfDeleteCourseStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM final_test_results WHERE course_id=?";
      }
    };
    // deleteAll clears only new_courses; courses and final_test_results keep their rows. This SQL
    // has no placeholder, which is why deleteAll passes a null key.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM new_courses";
      }
    };
  }

  // Maps a null value to SQL NULL, so the statement's bindString is only ever called with a
  // non-null string.
  private static void bindString(SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Same rule for nullable Integer columns; a non-null value is widened to long for bindLong.
  private static void bindInteger(SupportSQLiteProgram stmt, int index, Integer value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  // Returns null both for SQL NULL and for index -1, the value meaning the cursor lacks that
  // column, so nullable integer columns never come back as 0.
  private static Integer getInteger(Cursor cursor, int index) {
    return index == -1 || cursor.isNull(index) ? null : cursor.getInt(index);
  }

  /** Reads the courses columns of the current row. */
  private static Course readCourse(Cursor cursor) {
    // Indices are resolved by name on every call, so this works on any cursor holding these
    // columns in any position, and it throws when one is missing.
    return new Course(
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "description")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "finish")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "subject")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "img")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "color")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "couse_order")));
  }

  // Reads one final_test_results row; the three counts go through getInteger, so NULL cells stay
  // null instead of being read by getInt.
  private static CourseStatusEntity readStatus(Cursor cursor) {
    return new CourseStatusEntity(
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "course_id")),
        getInteger(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "mistakes")),
        getInteger(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "result")),
        getInteger(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "occurence")));
  }

  // Every write funnels through here, and CoroutinesRoom.execute is told the block is
  // transactional. setTransactionSuccessful is reached only when body returns normally, so an
  // exception from body ends the transaction unmarked, rolls its changes back and surfaces to the
  // caller. The returned Object is the coroutine's result or suspension marker, as for every
  // suspend method of this class.
  private Object write(final Runnable body, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          body.run();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs one shared DELETE with at most one bound key inside write. A null key skips binding,
  // which deleteAll relies on. The statement is released in finally, even when executeUpdateDelete
  // throws, so later calls can acquire it again.
  private Object deleteByKey(final SharedSQLiteStatement shared, final String key,
      final Continuation<? super Unit> $completion) {
    return write(new Runnable() {
      @Override
      public void run() {
        final SupportSQLiteStatement _stmt = shared.acquire();
        try {
          if (key != null) {
            bindString(_stmt, 1, key);
          }
          _stmt.executeUpdateDelete();
        } finally {
          shared.release(_stmt);
        }
      }
    }, $completion);
  }

  // All entries go in within one transaction, so a failure part way through leaves none of them
  // stored.
  @Override
  public Object insert(final List<? extends Course> entries, Continuation<? super Unit> $completion) {
    return write(new Runnable() {
      @Override
      public void run() {
        __insertionAdapterOfCourse.insert(entries);
      }
    }, $completion);
  }

  // Each entry is deleted by id inside one transaction; an entry with no matching row deletes
  // nothing and does not fail.
  @Override
  public Object delete(final List<? extends Course> entries, Continuation<? super Unit> $completion) {
    return write(new Runnable() {
      @Override
      public void run() {
        __deletionAdapterOfCourse.handleMultiple(entries);
      }
    }, $completion);
  }

  @Override
  public Object insertNewCourses(final List<NewCourse> courses, Continuation<? super Unit> $completion) {
    return write(new Runnable() {
      @Override
      public void run() {
        __insertionAdapterOfNewCourse.insert(courses);
      }
    }, $completion);
  }

  @Override
  public Object insertOpenTime(final CourseOpenTime time, Continuation<? super Unit> $completion) {
    return write(new Runnable() {
      @Override
      public void run() {
        __insertionAdapterOfCourseOpenTime.insert(time);
      }
    }, $completion);
  }

  // Uses the insert-or-replace adapter, so callers need not read the status first to decide
  // between insert and update.
  @Override
  public Object updateCourseStatus(final CourseStatusEntity status, Continuation<? super Unit> $completion) {
    return write(new Runnable() {
      @Override
      public void run() {
        __insertionAdapterOfCourseStatusEntity.insert(status);
      }
    }, $completion);
  }

  // ids carries a single id, bound to the statement's one placeholder.
  @Override
  public Object deleteCourse(final String ids, Continuation<? super Unit> $completion) {
    return deleteByKey(__preparedStmtOfDeleteCourse, ids, $completion);
  }

  @Override
  public Object deleteCourseStatus(final String ids, Continuation<? super Unit> $completion) {
    return deleteByKey(__preparedStmtOfDeleteCourseStatus, ids, $completion);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> $completion) {
    return deleteByKey(__preparedStmtOfDeleteAll, null, $completion);
  }

  @Override
  public Object getCourse(final String id, Continuation<? super Course> $completion) {
    // The query is bound here, before the Callable runs, and released in its finally block, so
    // each call uses its own pooled instance.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM courses WHERE id=?", 1);
    bindString(_statement, 1, id);
    return CoroutinesRoom.execute(__db, false, new Callable<Course>() {
      @Override
      public Course call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only the first row is read; when no course has this id, the result is null.
          return _cursor.moveToFirst() ? readCourse(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getCourseStatus(final String id, Continuation<? super CourseStatusEntity> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM final_test_results WHERE course_id=?", 1);
    bindString(_statement, 1, id);
    return CoroutinesRoom.execute(__db, false, new Callable<CourseStatusEntity>() {
      @Override
      public CourseStatusEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A course whose final test was never saved has no row here, which gives null.
          return _cursor.moveToFirst() ? readStatus(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getNewCourses(Continuation<? super List<NewCourse>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM new_courses", 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<NewCourse>>() {
      @Override
      public List<NewCourse> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The cursor count presizes the list; an empty table gives an empty list, never null.
          final List<NewCourse> _result = new ArrayList<NewCourse>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new NewCourse(_cursor.getString(_cursorIndexOfId)));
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
   * Courses opened at least once (the view inner-joins course_open_time), the most recently
   * opened first.
   */
  @Override
  public Object getCoursesWithParams(Continuation<? super List<CourseWithParams>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM course_with_params ORDER BY time DESC", 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<CourseWithParams>>() {
      @Override
      public List<CourseWithParams> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only the view's extra columns are indexed once here; readCourse resolves the course
          // columns again on each row.
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfMistakes = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakes");
          final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
          final List<CourseWithParams> _result = new ArrayList<CourseWithParams>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // A NULL time is handed to parseDate as null instead of being read as a string.
            final Date _tmpTime = __dateFormatter.parseDate(_cursor.isNull(_cursorIndexOfTime) ? null : _cursor.getString(_cursorIndexOfTime));
            _result.add(new CourseWithParams(readCourse(_cursor), _tmpTime,
                getInteger(_cursor, _cursorIndexOfMistakes), getInteger(_cursor, _cursorIndexOfResult)));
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
   * Every course in course order, each with its final-test status (null when never taken). The
   * statuses are read in the same transaction, in one IN query.
   */
  @Override
  public Object getCoursesWithResults(Continuation<? super List<CourseWithResult>> $completion) {
    // The courses are read first, because the IN list of the status query is built from their ids.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM courses ORDER BY couse_order", 0);
    return CoroutinesRoom.execute(__db, true, new Callable<List<CourseWithResult>>() {
      @Override
      public List<CourseWithResult> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Course> _courses = new ArrayList<Course>();
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            while (_cursor.moveToNext()) {
              _courses.add(readCourse(_cursor));
            }
          } finally {
            _cursor.close();
            _statement.release();
          }
          final HashMap<String, CourseStatusEntity> _statuses = new HashMap<String, CourseStatusEntity>();
          // With no courses the status query is skipped, the map stays empty and the result is an
          // empty list.
          if (!_courses.isEmpty()) {
            final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            _stringBuilder.append("SELECT * FROM final_test_results WHERE course_id IN (");
            // Writes one placeholder per course, comma separated; with three courses the query
            // ends in IN (?,?,?) and the loop binds their ids to arguments 1, 2 and 3 in course
            // order.
            StringUtil.appendPlaceholders(_stringBuilder, _courses.size());
            _stringBuilder.append(")");
            final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _courses.size());
            int _argIndex = 1;
            for (Course _course : _courses) {
              bindString(_stmt, _argIndex, _course.getId());
              _argIndex++;
            }
            final Cursor _statusCursor = DBUtil.query(__db, _stmt, false, null);
            try {
              while (_statusCursor.moveToNext()) {
                final CourseStatusEntity _status = readStatus(_statusCursor);
                // Keyed by course_id; a course without a row is absent from the map, so the lookup
                // below yields null for it.
                _statuses.put(_status.getId(), _status);
              }
            } finally {
              _statusCursor.close();
              _stmt.release();
            }
          }
          // The output follows the couse_order sequence of the first query, not the sequence in
          // which status rows arrived.
          final List<CourseWithResult> _result = new ArrayList<CourseWithResult>(_courses.size());
          for (Course _course : _courses) {
            _result.add(new CourseWithResult(_course, _statuses.get(_course.getId())));
          }
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * One course with its lessons in lesson order, read in one transaction. A missing course gives
   * null.
   */
  @Override
  public Object getCourseWithLessons(final String id, Continuation<? super CourseWithLessons> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM courses WHERE id=?", 1);
    bindString(_statement, 1, id);
    return CoroutinesRoom.execute(__db, true, new Callable<CourseWithLessons>() {
      @Override
      public CourseWithLessons call() throws Exception {
        __db.beginTransaction();
        try {
          final Course _course;
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            _course = _cursor.moveToFirst() ? readCourse(_cursor) : null;
          } finally {
            _cursor.close();
            _statement.release();
          }
          // A missing course still marks the transaction successful before returning null, and the
          // lesson query never runs.
          if (_course == null) {
            __db.setTransactionSuccessful();
            return null;
          }
          // Lessons are matched with the id taken from the found row and come back in lesson_order
          // sequence; a course with no lessons gets an empty list.
          final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM lessons WHERE course_id=? ORDER BY lesson_order", 1);
          bindString(_stmt, 1, _course.getId());
          final List<LessonDbo> _lessons = new ArrayList<LessonDbo>();
          final Cursor _lessonCursor = DBUtil.query(__db, _stmt, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_lessonCursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_lessonCursor, "name");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_lessonCursor, "course_id");
            final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_lessonCursor, "img");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_lessonCursor, "color");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_lessonCursor, "lesson_order");
            while (_lessonCursor.moveToNext()) {
              _lessons.add(new LessonDbo(_lessonCursor.getString(_cursorIndexOfId),
                  _lessonCursor.getString(_cursorIndexOfName),
                  _lessonCursor.getString(_cursorIndexOfCourseId),
                  _lessonCursor.getString(_cursorIndexOfImg),
                  _lessonCursor.getString(_cursorIndexOfColor),
                  _lessonCursor.getInt(_cursorIndexOfOrder)));
            }
          } finally {
            _lessonCursor.close();
            _stmt.release();
          }
          __db.setTransactionSuccessful();
          return new CourseWithLessons(_course, _lessons);
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
