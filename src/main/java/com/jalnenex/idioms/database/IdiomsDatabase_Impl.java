/*
 * Room database subclass that builds the SQLite open helper for fifteen tables and five views,
 * checks an existing file against that expected schema on open, and gives Room's
 * InvalidationTracker a map from each view to the tables it reads. Six DAO accessors each create
 * their DAO on first use under this object's lock and cache it in a volatile field, so later calls
 * to the same accessor return the same object. clearAllTables empties every table in one
 * transaction and then compacts the file. The RoomDatabase base class calls createOpenHelper and
 * createInvalidationTracker. The onOpen callback sets mDatabase and starts the tracker before any
 * registered callback runs.
 */
package com.jalnenex.idioms.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.jalnenex.idioms.database.dao.ContentDao;
import com.jalnenex.idioms.database.dao.CourseDao;
import com.jalnenex.idioms.database.dao.CourseDaoImpl;
import com.jalnenex.idioms.database.dao.ExerciseDao;
import com.jalnenex.idioms.database.dao.ExerciseDaoImpl;
import com.jalnenex.idioms.database.dao.ExerciseVariantDaoImpl;
import com.jalnenex.idioms.database.dao.FavoriteIdiomDao;
import com.jalnenex.idioms.database.dao.IdiomDao3;
import com.jalnenex.idioms.database.dao.IdiomDaoImpl;
import com.jalnenex.idioms.database.dao.IdiomDaoImpl2;
import com.jalnenex.idioms.database.dao.LessonDao;
import com.jalnenex.idioms.database.dao.LessonDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete RoomDatabase for IdiomsDatabase. Each DAO it hands out is constructed with this
 * instance as its only argument.
 */
public final class IdiomsDatabase_Impl extends IdiomsDatabase {
  /**
   * Backs idiomsBookmarkDao(), which builds an IdiomDaoImpl2. All fields are volatile, so the
   * unlocked first read in each accessor sees a fully constructed DAO.
   */
  private volatile ContentDao journeyDaoInstance;

  /**
   * Backs idiomsQuizDao(), which builds an IdiomDaoImpl.
   */
  private volatile IdiomDao3 idiomDaoInstance;

  /**
   * Backs idiomsCategoryDao(), which builds an ExerciseDaoImpl. It stays null until that accessor
   * first runs.
   */
  private volatile ExerciseDao exerciseDaoInstance;

  /**
   * Backs idiomsProgressDao().
   */
  private volatile LessonDao lessonDaoInstance;

  /**
   * Backs idiomsFavoriteDao(), which fills it with an ExerciseVariantDaoImpl under the
   * FavoriteIdiomDao type.
   */
  private volatile FavoriteIdiomDao favoriteIdiomDaoInstance;

  /**
   * Backs idiomDao(), which builds a CourseDaoImpl.
   */
  private volatile CourseDao courseDaoInstance;

  /**
   * Double-checked lazy creation. The unlocked read covers every call after the first. The second
   * check inside the lock stops two racing threads from each building an instance, so at most one
   * IdiomDaoImpl2 exists per database object.
   */
  @Override
  public ContentDao idiomsBookmarkDao() {
    if (journeyDaoInstance != null) {
      return journeyDaoInstance;
    } else {
      // All six accessors lock the same monitor, the database object itself. So a thread creating
      // one DAO briefly blocks the first call to any other accessor, though not calls that hit the
      // unlocked fast path.
      synchronized(this) {
        if(journeyDaoInstance == null) {
          journeyDaoInstance = new IdiomDaoImpl2(IdiomsDatabase_Impl.this);
        }
        return journeyDaoInstance;
      }
    }
  }

  /**
   * Builds an IdiomDaoImpl on first call and caches it in idiomDaoInstance, using the same
   * double-checked locking as idiomsBookmarkDao. Every later call returns that cached object.
   */
  @Override
  public IdiomDao3 idiomsQuizDao() {
    if (idiomDaoInstance != null) {
      return idiomDaoInstance;
    } else {
      synchronized(this) {
        if(idiomDaoInstance == null) {
          idiomDaoInstance = new IdiomDaoImpl(IdiomsDatabase_Impl.this);
        }
        // Returning inside the lock means a thread that lost the race gets the instance the
        // winning thread stored, not a second one.
        return idiomDaoInstance;
      }
    }
  }

  /**
   * Same double-checked pattern, stored in lessonDaoInstance.
   */
  @Override
  public LessonDao idiomsProgressDao() {
    if (lessonDaoInstance != null) {
      return lessonDaoInstance;
    } else {
      synchronized(this) {
        if(lessonDaoInstance == null) {
          // The DAO is constructed with this database, like every other DAO in this class.
          lessonDaoInstance = new LessonDaoImpl(IdiomsDatabase_Impl.this);
        }
        return lessonDaoInstance;
      }
    }
  }

  /**
   * Deletes every row of the fifteen tables in one transaction (the views follow them), then
   * checkpoints the write-ahead log and vacuums the file when no transaction is open.
   */
  @Override
  public void clearAllTables() {
    // Room's check throws when called on the main thread unless main-thread queries were allowed
    // in the builder. Callers must therefore run this on a background thread.
    super.assertNotMainThread();
    // Getting the writable database may open the file for the first time, which runs the create or
    // validate callbacks built in createOpenHelper.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is started through RoomDatabase rather than directly on _db. This lets the
      // base class refresh its invalidation tracker when the transaction ends, so observers of the
      // cleared tables hear about it.
      super.beginTransaction();
      // No table declares a foreign key, as the empty sets in onValidateSchema confirm. The delete
      // order therefore has no effect, and rows are removed in table declaration order.
      _db.execSQL("DELETE FROM `courses`");
      _db.execSQL("DELETE FROM `idioms`");
      _db.execSQL("DELETE FROM `lessons`");
      _db.execSQL("DELETE FROM `new_courses`");
      _db.execSQL("DELETE FROM `course_open_time`");
      _db.execSQL("DELETE FROM `favorite_idiom`");
      _db.execSQL("DELETE FROM `idiom_learning_rate`");
      _db.execSQL("DELETE FROM `lesson_result`");
      _db.execSQL("DELETE FROM `final_test_results`");
      _db.execSQL("DELETE FROM `course_lesson_occurence`");
      _db.execSQL("DELETE FROM `idiom_exercise`");
      _db.execSQL("DELETE FROM `exercise_variant`");
      _db.execSQL("DELETE FROM `journey_db`");
      _db.execSQL("DELETE FROM `journey_result`");
      _db.execSQL("DELETE FROM `journey_occurrence`");
      // This only marks the transaction as successful. If any DELETE above throws, the line is
      // skipped and endTransaction rolls back all fifteen deletes together.
      super.setTransactionSuccessful();
    } finally {
      // This runs on both success and failure, so the transaction is closed before the checkpoint
      // and vacuum below run.
      super.endTransaction();
      // A FULL checkpoint writes the write-ahead log's pages back into the main database file. The
      // query returns a cursor that is closed at once, because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller wrapped this method in an outer
      // transaction, the connection is still in one here and the vacuum is skipped, leaving the
      // file uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Tells Room what to watch: the fifteen base tables as varargs, plus a map from each view to the
   * tables it reads. Observers of a view are then notified when any of those tables changes. For
   * example, a write to favorite_idiom invalidates both course_idiom_with_params and
   * journey_idiom_with_params, while a write to journey_result invalidates only
   * journey_with_params.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The shadow-table map stays empty, so no table is treated as an alias of another for
    // invalidation.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(5);
    // Each set must list every table named in the matching CREATE VIEW. Otherwise a write to an
    // omitted table would not refresh queries on that view. The constructor capacities are only
    // sizing hints.
    HashSet<String> _tables = new HashSet<String>(3);
    _tables.add("courses");
    _tables.add("course_open_time");
    _tables.add("final_test_results");
    // These keys must match the view names used in createAllTables, or observers of the view would
    // never be invalidated.
    _viewTables.put("course_with_params", _tables);
    HashSet<String> _tables_1 = new HashSet<String>(3);
    _tables_1.add("lessons");
    _tables_1.add("lesson_result");
    _tables_1.add("course_lesson_occurence");
    _viewTables.put("lesson_with_params", _tables_1);
    HashSet<String> _tables_2 = new HashSet<String>(5);
    _tables_2.add("idioms");
    _tables_2.add("idiom_learning_rate");
    _tables_2.add("favorite_idiom");
    // course_idiom_with_params also reads lessons and courses through its inner joins. Lesson and
    // course writes therefore invalidate it too, not only idiom, rate and favorite writes.
    _tables_2.add("lessons");
    _tables_2.add("courses");
    _viewTables.put("course_idiom_with_params", _tables_2);
    HashSet<String> _tables_3 = new HashSet<String>(3);
    _tables_3.add("idioms");
    _tables_3.add("idiom_learning_rate");
    _tables_3.add("favorite_idiom");
    _viewTables.put("journey_idiom_with_params", _tables_3);
    HashSet<String> _tables_4 = new HashSet<String>(3);
    _tables_4.add("journey_db");
    _tables_4.add("journey_result");
    _tables_4.add("journey_occurrence");
    _viewTables.put("journey_with_params", _tables_4);
    // Every table named in a view set must also appear in this list, and a table missing from it
    // is not tracked. Keep the list in step with the CREATE TABLE statements in createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "courses","idioms","lessons","new_courses","course_open_time","favorite_idiom","idiom_learning_rate","lesson_result","final_test_results","course_lesson_occurence","idiom_exercise","exercise_variant","journey_db","journey_result","journey_occurrence");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. RoomOpenHelper uses this delegate to create, drop,
    // validate and open the database, and decides which step runs based on the file's state.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column name couse_order is repeated verbatim in course_with_params and in
        // onValidateSchema. Renaming it means changing all three places together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `courses` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `finish` TEXT NOT NULL, `subject` TEXT NOT NULL, `img` TEXT NOT NULL, `color` TEXT NOT NULL, `couse_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // lesson_id and journey_id are the only nullable columns in idioms. A row may carry
        // either, both or neither, and the two idiom views below treat those cases differently.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `idioms` (`id` TEXT NOT NULL, `idiom` TEXT NOT NULL, `meaning` TEXT NOT NULL, `localized_meaning` TEXT NOT NULL, `example` TEXT NOT NULL, `picture_url` TEXT NOT NULL, `idiom_speech` TEXT NOT NULL, `example_speech` TEXT NOT NULL, `lesson_id` TEXT, `journey_id` TEXT, `idiom_order` INTEGER NOT NULL, `language` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lessons` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `course_id` TEXT NOT NULL, `img` TEXT NOT NULL, `color` TEXT NOT NULL, `lesson_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `new_courses` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `course_open_time` (`course_id` TEXT NOT NULL, `time` TEXT NOT NULL, PRIMARY KEY(`course_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_idiom` (`idiom_id` TEXT NOT NULL, `favorite` INTEGER NOT NULL, PRIMARY KEY(`idiom_id`))");
        // Every column except the key is nullable. Because both idiom views LEFT JOIN this table,
        // learning_rate comes back null for an idiom with no row here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `idiom_learning_rate` (`idiom_id` TEXT NOT NULL, `learning_rate` INTEGER, `repeat_count` INTEGER, `first_learn_timestamp` TEXT, `last_repeat_timestamp` TEXT, PRIMARY KEY(`idiom_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lesson_result` (`lesson_id` TEXT NOT NULL, `stars_count` INTEGER NOT NULL, PRIMARY KEY(`lesson_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `final_test_results` (`course_id` TEXT NOT NULL, `mistakes` INTEGER, `result` INTEGER, `occurence` INTEGER, PRIMARY KEY(`course_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `course_lesson_occurence` (`lesson_id` TEXT NOT NULL, `occurence` INTEGER NOT NULL, PRIMARY KEY(`lesson_id`))");
        // order is an SQL keyword, so it only works as a column name while quoted. Every statement
        // that names it must keep the backticks.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `idiom_exercise` (`id` TEXT NOT NULL, `idiom_id` TEXT NOT NULL, `question` TEXT NOT NULL, `exercise_type` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exercise_variant` (`id` TEXT NOT NULL, `variant` TEXT NOT NULL, `exercise_id` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `journey_db` (`id` TEXT NOT NULL, `color` TEXT NOT NULL, `journey_order` INTEGER NOT NULL, `picture` TEXT NOT NULL, `title` TEXT NOT NULL, `language` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `journey_result` (`journey_id` TEXT NOT NULL, `journey_result` INTEGER, PRIMARY KEY(`journey_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `journey_occurrence` (`journey_id` TEXT NOT NULL, `journey_occurrence` INTEGER NOT NULL, PRIMARY KEY(`journey_id`))");
        // The INNER JOIN keeps only courses that have a course_open_time row. The LEFT JOIN leaves
        // mistakes and result null when no test row exists. For example, a course with an open
        // time but no test row appears with result null, and a course with no open time does not
        // appear at all. The unqualified id resolves to courses.id, since neither joined table has
        // an id column.
        _db.execSQL("CREATE VIEW `course_with_params` AS SELECT courses.id, name, description, finish, subject, img, color, couse_order, time, mistakes, result FROM courses INNER JOIN course_open_time ON id=course_open_time.course_id LEFT JOIN final_test_results ON final_test_results.course_id=id");
        // Both joins are LEFT joins on the other tables' primary keys, so each lesson appears
        // exactly once. stars_count and occurence are null for a lesson with no result or
        // occurrence row.
        _db.execSQL("CREATE VIEW `lesson_with_params` AS SELECT lessons.id, lessons.name, course_id, lessons.img, lessons.color, lessons.lesson_order, stars_count, occurence FROM lessons LEFT JOIN lesson_result ON lesson_result.lesson_id=lessons.id LEFT JOIN course_lesson_occurence ON course_lesson_occurence.lesson_id=lessons.id");
        // The INNER JOINs drop idioms whose lesson_id is null or matches no lesson. They also drop
        // idioms whose lesson's course_id matches no course. Here course_id means
        // lessons.course_id, because idioms and courses have no such column.
        _db.execSQL("CREATE VIEW `course_idiom_with_params` AS SELECT idioms.id, idiom, meaning, localized_meaning, example,  picture_url, idiom_speech, example_speech, lesson_id, journey_id, idiom_order, language, favorite, learning_rate, lessons.id AS lesson_id_ref, courses.id AS course_id_ref FROM idioms LEFT JOIN idiom_learning_rate ON idioms.id=idiom_learning_rate.idiom_id LEFT JOIN favorite_idiom ON idioms.id=favorite_idiom.idiom_id INNER JOIN lessons ON lessons.id=lesson_id INNER JOIN courses ON courses.id=course_id");
        // This view has the same idiom columns as course_idiom_with_params but no lesson or course
        // references and no inner joins. It therefore returns every idiom, including those tied
        // only to a journey or to nothing.
        _db.execSQL("CREATE VIEW `journey_idiom_with_params` AS SELECT idioms.id, idiom, meaning, localized_meaning, example,  picture_url, idiom_speech, example_speech, lesson_id, journey_id, idiom_order, language, favorite, learning_rate FROM idioms LEFT JOIN idiom_learning_rate ON idioms.id=idiom_learning_rate.idiom_id LEFT JOIN favorite_idiom ON idioms.id=favorite_idiom.idiom_id");
        // The left joins keep every journey even before it has a result or occurrence row, in
        // which case those two columns are null.
        _db.execSQL("CREATE VIEW `journey_with_params` AS SELECT journey_db.id, journey_db.color, journey_db.journey_order, journey_db.picture, journey_db.title, journey_db.language, journey_result.journey_result, journey_occurrence.journey_occurrence FROM journey_db LEFT JOIN journey_result ON journey_result.journey_id=journey_db.id LEFT JOIN journey_occurrence ON journey_occurrence.journey_id=journey_db.id");
        // room_master_table holds the schema identity hash, which RoomOpenHelper reads on later
        // opens to decide whether the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The string stored here is the same as the first hash passed to the RoomOpenHelper
        // constructor below, and the two must stay equal.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b0ab9dd93bb1632b4ad0ab2f4cb2ac8a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room performs a destructive migration. All tables and views are dropped, and
        // then each registered callback is notified.
        _db.execSQL("DROP TABLE IF EXISTS `courses`");
        _db.execSQL("DROP TABLE IF EXISTS `idioms`");
        _db.execSQL("DROP TABLE IF EXISTS `lessons`");
        _db.execSQL("DROP TABLE IF EXISTS `new_courses`");
        _db.execSQL("DROP TABLE IF EXISTS `course_open_time`");
        _db.execSQL("DROP TABLE IF EXISTS `favorite_idiom`");
        _db.execSQL("DROP TABLE IF EXISTS `idiom_learning_rate`");
        _db.execSQL("DROP TABLE IF EXISTS `lesson_result`");
        _db.execSQL("DROP TABLE IF EXISTS `final_test_results`");
        _db.execSQL("DROP TABLE IF EXISTS `course_lesson_occurence`");
        _db.execSQL("DROP TABLE IF EXISTS `idiom_exercise`");
        _db.execSQL("DROP TABLE IF EXISTS `exercise_variant`");
        _db.execSQL("DROP TABLE IF EXISTS `journey_db`");
        _db.execSQL("DROP TABLE IF EXISTS `journey_result`");
        _db.execSQL("DROP TABLE IF EXISTS `journey_occurrence`");
        _db.execSQL("DROP VIEW IF EXISTS `course_with_params`");
        _db.execSQL("DROP VIEW IF EXISTS `lesson_with_params`");
        _db.execSQL("DROP VIEW IF EXISTS `course_idiom_with_params`");
        _db.execSQL("DROP VIEW IF EXISTS `journey_idiom_with_params`");
        _db.execSQL("DROP VIEW IF EXISTS `journey_with_params`");
        // mCallbacks is null when the builder registered no callbacks, hence the guard. The
        // indexed loop calls the callbacks in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables has built a brand-new file, giving registered callbacks a
        // chance to seed it once.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before internalInitInvalidationTracker, which sets up the tracker
        // on this connection. User onOpen callbacks run only after both steps.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears any FTS sync triggers through DBUtil before migrations run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCourses = new HashMap<String, TableInfo.Column>(8);
        // The Column arguments are name, type, a not-null flag, primary-key position, default
        // value and origin. The position is 1 for the single key column and 0 for the others.
        // These must mirror the CREATE TABLE text, or a file this class created itself would fail
        // validation.
        _columnsCourses.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("finish", new TableInfo.Column("finish", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("img", new TableInfo.Column("img", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("couse_order", new TableInfo.Column("couse_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The foreign-key and index sets are empty, so the existing table must have none either.
        // Adding an index in SQL without adding it here makes validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourses = new TableInfo("courses", _columnsCourses, _foreignKeysCourses, _indicesCourses);
        // TableInfo.read inspects the live table's schema. Equality compares its columns, foreign
        // keys and indices with the expected description.
        final TableInfo _existingCourses = TableInfo.read(_db, "courses");
        if (!_infoCourses.equals(_existingCourses)) {
          // The failure message names the table, the entity class it maps to, and both the
          // expected and found descriptions, so a mismatch can be diagnosed from the log.
          return new RoomOpenHelper.ValidationResult(false, "courses(com.jalnenex.idioms.database.entities.courses.course.CourseDbo).\n"
                  + " Expected:\n" + _infoCourses + "\n"
                  + " Found:\n" + _existingCourses);
        }
        final HashMap<String, TableInfo.Column> _columnsIdioms = new HashMap<String, TableInfo.Column>(12);
        _columnsIdioms.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdioms.put("idiom", new TableInfo.Column("idiom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdioms.put("meaning", new TableInfo.Column("meaning", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdioms.put("localized_meaning", new TableInfo.Column("localized_meaning", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdioms.put("example", new TableInfo.Column("example", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdioms.put("picture_url", new TableInfo.Column("picture_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdioms.put("idiom_speech", new TableInfo.Column("idiom_speech", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdioms.put("example_speech", new TableInfo.Column("example_speech", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These are marked not-null false to match the two columns that lack NOT NULL in the
        // idioms CREATE statement.
        _columnsIdioms.put("lesson_id", new TableInfo.Column("lesson_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdioms.put("journey_id", new TableInfo.Column("journey_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdioms.put("idiom_order", new TableInfo.Column("idiom_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdioms.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIdioms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIdioms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIdioms = new TableInfo("idioms", _columnsIdioms, _foreignKeysIdioms, _indicesIdioms);
        final TableInfo _existingIdioms = TableInfo.read(_db, "idioms");
        if (!_infoIdioms.equals(_existingIdioms)) {
          return new RoomOpenHelper.ValidationResult(false, "idioms(com.jalnenex.idioms.database.entities.idiom.IdiomDbo).\n"
                  + " Expected:\n" + _infoIdioms + "\n"
                  + " Found:\n" + _existingIdioms);
        }
        final HashMap<String, TableInfo.Column> _columnsLessons = new HashMap<String, TableInfo.Column>(6);
        _columnsLessons.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("course_id", new TableInfo.Column("course_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("img", new TableInfo.Column("img", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("lesson_order", new TableInfo.Column("lesson_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLessons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLessons = new TableInfo("lessons", _columnsLessons, _foreignKeysLessons, _indicesLessons);
        final TableInfo _existingLessons = TableInfo.read(_db, "lessons");
        if (!_infoLessons.equals(_existingLessons)) {
          return new RoomOpenHelper.ValidationResult(false, "lessons(com.jalnenex.idioms.database.entities.courses.lesson.LessonDbo).\n"
                  + " Expected:\n" + _infoLessons + "\n"
                  + " Found:\n" + _existingLessons);
        }
        final HashMap<String, TableInfo.Column> _columnsNewCourses = new HashMap<String, TableInfo.Column>(1);
        _columnsNewCourses.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewCourses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewCourses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewCourses = new TableInfo("new_courses", _columnsNewCourses, _foreignKeysNewCourses, _indicesNewCourses);
        final TableInfo _existingNewCourses = TableInfo.read(_db, "new_courses");
        if (!_infoNewCourses.equals(_existingNewCourses)) {
          return new RoomOpenHelper.ValidationResult(false, "new_courses(com.jalnenex.idioms.database.entities.courses.course.NewCourseDbo).\n"
                  + " Expected:\n" + _infoNewCourses + "\n"
                  + " Found:\n" + _existingNewCourses);
        }
        final HashMap<String, TableInfo.Column> _columnsCourseOpenTime = new HashMap<String, TableInfo.Column>(2);
        _columnsCourseOpenTime.put("course_id", new TableInfo.Column("course_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseOpenTime.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseOpenTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourseOpenTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourseOpenTime = new TableInfo("course_open_time", _columnsCourseOpenTime, _foreignKeysCourseOpenTime, _indicesCourseOpenTime);
        final TableInfo _existingCourseOpenTime = TableInfo.read(_db, "course_open_time");
        if (!_infoCourseOpenTime.equals(_existingCourseOpenTime)) {
          return new RoomOpenHelper.ValidationResult(false, "course_open_time(com.jalnenex.idioms.database.entities.courses.course.CourseOpenTimeDbo).\n"
                  + " Expected:\n" + _infoCourseOpenTime + "\n"
                  + " Found:\n" + _existingCourseOpenTime);
        }
        final HashMap<String, TableInfo.Column> _columnsFavoriteIdiom = new HashMap<String, TableInfo.Column>(2);
        _columnsFavoriteIdiom.put("idiom_id", new TableInfo.Column("idiom_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteIdiom.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteIdiom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteIdiom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteIdiom = new TableInfo("favorite_idiom", _columnsFavoriteIdiom, _foreignKeysFavoriteIdiom, _indicesFavoriteIdiom);
        final TableInfo _existingFavoriteIdiom = TableInfo.read(_db, "favorite_idiom");
        if (!_infoFavoriteIdiom.equals(_existingFavoriteIdiom)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_idiom(com.jalnenex.idioms.database.entities.idiom.FavoriteIdiomDbo).\n"
                  + " Expected:\n" + _infoFavoriteIdiom + "\n"
                  + " Found:\n" + _existingFavoriteIdiom);
        }
        final HashMap<String, TableInfo.Column> _columnsIdiomLearningRate = new HashMap<String, TableInfo.Column>(5);
        _columnsIdiomLearningRate.put("idiom_id", new TableInfo.Column("idiom_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // All four progress columns are nullable here, matching their CREATE statement. Marking
        // any of them true would reject existing files.
        _columnsIdiomLearningRate.put("learning_rate", new TableInfo.Column("learning_rate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdiomLearningRate.put("repeat_count", new TableInfo.Column("repeat_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdiomLearningRate.put("first_learn_timestamp", new TableInfo.Column("first_learn_timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdiomLearningRate.put("last_repeat_timestamp", new TableInfo.Column("last_repeat_timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIdiomLearningRate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIdiomLearningRate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIdiomLearningRate = new TableInfo("idiom_learning_rate", _columnsIdiomLearningRate, _foreignKeysIdiomLearningRate, _indicesIdiomLearningRate);
        final TableInfo _existingIdiomLearningRate = TableInfo.read(_db, "idiom_learning_rate");
        if (!_infoIdiomLearningRate.equals(_existingIdiomLearningRate)) {
          return new RoomOpenHelper.ValidationResult(false, "idiom_learning_rate(com.jalnenex.idioms.database.entities.idiom.IdiomLearningRateDbo).\n"
                  + " Expected:\n" + _infoIdiomLearningRate + "\n"
                  + " Found:\n" + _existingIdiomLearningRate);
        }
        final HashMap<String, TableInfo.Column> _columnsLessonResult = new HashMap<String, TableInfo.Column>(2);
        _columnsLessonResult.put("lesson_id", new TableInfo.Column("lesson_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonResult.put("stars_count", new TableInfo.Column("stars_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessonResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLessonResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLessonResult = new TableInfo("lesson_result", _columnsLessonResult, _foreignKeysLessonResult, _indicesLessonResult);
        final TableInfo _existingLessonResult = TableInfo.read(_db, "lesson_result");
        if (!_infoLessonResult.equals(_existingLessonResult)) {
          return new RoomOpenHelper.ValidationResult(false, "lesson_result(com.jalnenex.idioms.database.entities.courses.lesson.LessonResultDbo).\n"
                  + " Expected:\n" + _infoLessonResult + "\n"
                  + " Found:\n" + _existingLessonResult);
        }
        final HashMap<String, TableInfo.Column> _columnsFinalTestResults = new HashMap<String, TableInfo.Column>(4);
        _columnsFinalTestResults.put("course_id", new TableInfo.Column("course_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The three result columns are nullable, which is why course_with_params can expose
        // mistakes and result as null even for matched rows.
        _columnsFinalTestResults.put("mistakes", new TableInfo.Column("mistakes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFinalTestResults.put("result", new TableInfo.Column("result", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFinalTestResults.put("occurence", new TableInfo.Column("occurence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFinalTestResults = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFinalTestResults = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFinalTestResults = new TableInfo("final_test_results", _columnsFinalTestResults, _foreignKeysFinalTestResults, _indicesFinalTestResults);
        final TableInfo _existingFinalTestResults = TableInfo.read(_db, "final_test_results");
        if (!_infoFinalTestResults.equals(_existingFinalTestResults)) {
          return new RoomOpenHelper.ValidationResult(false, "final_test_results(com.jalnenex.idioms.database.entities.courses.course.FinalTestResultDbo).\n"
                  + " Expected:\n" + _infoFinalTestResults + "\n"
                  + " Found:\n" + _existingFinalTestResults);
        }
        final HashMap<String, TableInfo.Column> _columnsCourseLessonOccurence = new HashMap<String, TableInfo.Column>(2);
        _columnsCourseLessonOccurence.put("lesson_id", new TableInfo.Column("lesson_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLessonOccurence.put("occurence", new TableInfo.Column("occurence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseLessonOccurence = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourseLessonOccurence = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourseLessonOccurence = new TableInfo("course_lesson_occurence", _columnsCourseLessonOccurence, _foreignKeysCourseLessonOccurence, _indicesCourseLessonOccurence);
        final TableInfo _existingCourseLessonOccurence = TableInfo.read(_db, "course_lesson_occurence");
        if (!_infoCourseLessonOccurence.equals(_existingCourseLessonOccurence)) {
          return new RoomOpenHelper.ValidationResult(false, "course_lesson_occurence(com.jalnenex.idioms.database.entities.courses.lesson.CourseLessonOccurenceDbo).\n"
                  + " Expected:\n" + _infoCourseLessonOccurence + "\n"
                  + " Found:\n" + _existingCourseLessonOccurence);
        }
        final HashMap<String, TableInfo.Column> _columnsIdiomExercise = new HashMap<String, TableInfo.Column>(5);
        _columnsIdiomExercise.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdiomExercise.put("idiom_id", new TableInfo.Column("idiom_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdiomExercise.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdiomExercise.put("exercise_type", new TableInfo.Column("exercise_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdiomExercise.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIdiomExercise = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIdiomExercise = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIdiomExercise = new TableInfo("idiom_exercise", _columnsIdiomExercise, _foreignKeysIdiomExercise, _indicesIdiomExercise);
        final TableInfo _existingIdiomExercise = TableInfo.read(_db, "idiom_exercise");
        if (!_infoIdiomExercise.equals(_existingIdiomExercise)) {
          return new RoomOpenHelper.ValidationResult(false, "idiom_exercise(com.jalnenex.idioms.database.entities.exercise.ExerciseDbo).\n"
                  + " Expected:\n" + _infoIdiomExercise + "\n"
                  + " Found:\n" + _existingIdiomExercise);
        }
        final HashMap<String, TableInfo.Column> _columnsExerciseVariant = new HashMap<String, TableInfo.Column>(4);
        _columnsExerciseVariant.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseVariant.put("variant", new TableInfo.Column("variant", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseVariant.put("exercise_id", new TableInfo.Column("exercise_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseVariant.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExerciseVariant = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExerciseVariant = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExerciseVariant = new TableInfo("exercise_variant", _columnsExerciseVariant, _foreignKeysExerciseVariant, _indicesExerciseVariant);
        final TableInfo _existingExerciseVariant = TableInfo.read(_db, "exercise_variant");
        if (!_infoExerciseVariant.equals(_existingExerciseVariant)) {
          return new RoomOpenHelper.ValidationResult(false, "exercise_variant(com.jalnenex.idioms.database.entities.exercise.ExerciseVariantDbo).\n"
                  + " Expected:\n" + _infoExerciseVariant + "\n"
                  + " Found:\n" + _existingExerciseVariant);
        }
        final HashMap<String, TableInfo.Column> _columnsJourneyDb = new HashMap<String, TableInfo.Column>(6);
        _columnsJourneyDb.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyDb.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyDb.put("journey_order", new TableInfo.Column("journey_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyDb.put("picture", new TableInfo.Column("picture", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyDb.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyDb.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJourneyDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJourneyDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJourneyDb = new TableInfo("journey_db", _columnsJourneyDb, _foreignKeysJourneyDb, _indicesJourneyDb);
        final TableInfo _existingJourneyDb = TableInfo.read(_db, "journey_db");
        if (!_infoJourneyDb.equals(_existingJourneyDb)) {
          return new RoomOpenHelper.ValidationResult(false, "journey_db(com.jalnenex.idioms.database.entities.journey.JourneyDbo).\n"
                  + " Expected:\n" + _infoJourneyDb + "\n"
                  + " Found:\n" + _existingJourneyDb);
        }
        final HashMap<String, TableInfo.Column> _columnsJourneyResult = new HashMap<String, TableInfo.Column>(2);
        _columnsJourneyResult.put("journey_id", new TableInfo.Column("journey_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyResult.put("journey_result", new TableInfo.Column("journey_result", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJourneyResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJourneyResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJourneyResult = new TableInfo("journey_result", _columnsJourneyResult, _foreignKeysJourneyResult, _indicesJourneyResult);
        final TableInfo _existingJourneyResult = TableInfo.read(_db, "journey_result");
        if (!_infoJourneyResult.equals(_existingJourneyResult)) {
          return new RoomOpenHelper.ValidationResult(false, "journey_result(com.jalnenex.idioms.database.entities.journey.JourneyResultDbo).\n"
                  + " Expected:\n" + _infoJourneyResult + "\n"
                  + " Found:\n" + _existingJourneyResult);
        }
        final HashMap<String, TableInfo.Column> _columnsJourneyOccurrence = new HashMap<String, TableInfo.Column>(2);
        _columnsJourneyOccurrence.put("journey_id", new TableInfo.Column("journey_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyOccurrence.put("journey_occurrence", new TableInfo.Column("journey_occurrence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJourneyOccurrence = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJourneyOccurrence = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJourneyOccurrence = new TableInfo("journey_occurrence", _columnsJourneyOccurrence, _foreignKeysJourneyOccurrence, _indicesJourneyOccurrence);
        final TableInfo _existingJourneyOccurrence = TableInfo.read(_db, "journey_occurrence");
        if (!_infoJourneyOccurrence.equals(_existingJourneyOccurrence)) {
          return new RoomOpenHelper.ValidationResult(false, "journey_occurrence(com.jalnenex.idioms.database.entities.journey.JourneyLessonOccurrenceDbo).\n"
                  + " Expected:\n" + _infoJourneyOccurrence + "\n"
                  + " Found:\n" + _existingJourneyOccurrence);
        }
        // Views are compared by their stored SQL text. This string must therefore equal the CREATE
        // VIEW in createAllTables character for character, spacing included.
        final ViewInfo _infoCourseWithParams = new ViewInfo("course_with_params", "CREATE VIEW `course_with_params` AS SELECT courses.id, name, description, finish, subject, img, color, couse_order, time, mistakes, result FROM courses INNER JOIN course_open_time ON id=course_open_time.course_id LEFT JOIN final_test_results ON final_test_results.course_id=id");
        final ViewInfo _existingCourseWithParams = ViewInfo.read(_db, "course_with_params");
        if (!_infoCourseWithParams.equals(_existingCourseWithParams)) {
          return new RoomOpenHelper.ValidationResult(false, "course_with_params(com.jalnenex.idioms.database.entities.courses.course.CourseWithParamsView).\n"
                  + " Expected:\n" + _infoCourseWithParams + "\n"
                  + " Found:\n" + _existingCourseWithParams);
        }
        final ViewInfo _infoLessonWithParams = new ViewInfo("lesson_with_params", "CREATE VIEW `lesson_with_params` AS SELECT lessons.id, lessons.name, course_id, lessons.img, lessons.color, lessons.lesson_order, stars_count, occurence FROM lessons LEFT JOIN lesson_result ON lesson_result.lesson_id=lessons.id LEFT JOIN course_lesson_occurence ON course_lesson_occurence.lesson_id=lessons.id");
        final ViewInfo _existingLessonWithParams = ViewInfo.read(_db, "lesson_with_params");
        if (!_infoLessonWithParams.equals(_existingLessonWithParams)) {
          return new RoomOpenHelper.ValidationResult(false, "lesson_with_params(com.jalnenex.idioms.database.entities.courses.lesson.LessonWithParamsView).\n"
                  + " Expected:\n" + _infoLessonWithParams + "\n"
                  + " Found:\n" + _existingLessonWithParams);
        }
        // The double space after "example," appears both here and in createAllTables. Changing one
        // without the other breaks the text comparison for every existing file.
        final ViewInfo _infoCourseIdiomWithParams = new ViewInfo("course_idiom_with_params", "CREATE VIEW `course_idiom_with_params` AS SELECT idioms.id, idiom, meaning, localized_meaning, example,  picture_url, idiom_speech, example_speech, lesson_id, journey_id, idiom_order, language, favorite, learning_rate, lessons.id AS lesson_id_ref, courses.id AS course_id_ref FROM idioms LEFT JOIN idiom_learning_rate ON idioms.id=idiom_learning_rate.idiom_id LEFT JOIN favorite_idiom ON idioms.id=favorite_idiom.idiom_id INNER JOIN lessons ON lessons.id=lesson_id INNER JOIN courses ON courses.id=course_id");
        final ViewInfo _existingCourseIdiomWithParams = ViewInfo.read(_db, "course_idiom_with_params");
        if (!_infoCourseIdiomWithParams.equals(_existingCourseIdiomWithParams)) {
          return new RoomOpenHelper.ValidationResult(false, "course_idiom_with_params(com.jalnenex.idioms.database.entities.idiom.CourseIdiomWithParamsView).\n"
                  + " Expected:\n" + _infoCourseIdiomWithParams + "\n"
                  + " Found:\n" + _existingCourseIdiomWithParams);
        }
        final ViewInfo _infoJourneyIdiomWithParams = new ViewInfo("journey_idiom_with_params", "CREATE VIEW `journey_idiom_with_params` AS SELECT idioms.id, idiom, meaning, localized_meaning, example,  picture_url, idiom_speech, example_speech, lesson_id, journey_id, idiom_order, language, favorite, learning_rate FROM idioms LEFT JOIN idiom_learning_rate ON idioms.id=idiom_learning_rate.idiom_id LEFT JOIN favorite_idiom ON idioms.id=favorite_idiom.idiom_id");
        final ViewInfo _existingJourneyIdiomWithParams = ViewInfo.read(_db, "journey_idiom_with_params");
        if (!_infoJourneyIdiomWithParams.equals(_existingJourneyIdiomWithParams)) {
          return new RoomOpenHelper.ValidationResult(false, "journey_idiom_with_params(com.jalnenex.idioms.database.entities.idiom.JourneyIdiomWithParamsView).\n"
                  + " Expected:\n" + _infoJourneyIdiomWithParams + "\n"
                  + " Found:\n" + _existingJourneyIdiomWithParams);
        }
        final ViewInfo _infoJourneyWithParams = new ViewInfo("journey_with_params", "CREATE VIEW `journey_with_params` AS SELECT journey_db.id, journey_db.color, journey_db.journey_order, journey_db.picture, journey_db.title, journey_db.language, journey_result.journey_result, journey_occurrence.journey_occurrence FROM journey_db LEFT JOIN journey_result ON journey_result.journey_id=journey_db.id LEFT JOIN journey_occurrence ON journey_occurrence.journey_id=journey_db.id");
        final ViewInfo _existingJourneyWithParams = ViewInfo.read(_db, "journey_with_params");
        if (!_infoJourneyWithParams.equals(_existingJourneyWithParams)) {
          return new RoomOpenHelper.ValidationResult(false, "journey_with_params(com.jalnenex.idioms.database.entities.journey.JourneyWithParamsView).\n"
                  + " Expected:\n" + _infoJourneyWithParams + "\n"
                  + " Found:\n" + _existingJourneyWithParams);
        }
        // Reached only when all fifteen tables and five views matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b0ab9dd93bb1632b4ad0ab2f4cb2ac8a", "6e757639fbd6aeb82ddbe19fb495530d");
    // The helper is configured with the database name from Room's configuration and with
    // _openCallback. Every open therefore goes through the create, migrate, validate and onOpen
    // logic above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory chosen in Room's configuration decides which concrete helper is built from this
    // configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Same double-checked pattern, stored in courseDaoInstance, and returns a CourseDaoImpl.
   */
  @Override
  public CourseDao idiomDao() {
    if (courseDaoInstance != null) {
      return courseDaoInstance;
    } else {
      synchronized(this) {
        if(courseDaoInstance == null) {
          // This CourseDaoImpl is the only object idiomDao() ever returns for this database
          // instance.
          courseDaoInstance = new CourseDaoImpl(IdiomsDatabase_Impl.this);
        }
        return courseDaoInstance;
      }
    }
  }

  /**
   * Builds an ExerciseDaoImpl on first call and caches it in exerciseDaoInstance, using
   * double-checked locking on this database object.
   */
  @Override
  public ExerciseDao idiomsCategoryDao() {
    if (exerciseDaoInstance != null) {
      return exerciseDaoInstance;
    } else {
      synchronized(this) {
        if(exerciseDaoInstance == null) {
          exerciseDaoInstance = new ExerciseDaoImpl(IdiomsDatabase_Impl.this);
        }
        return exerciseDaoInstance;
      }
    }
  }

  /**
   * Builds an ExerciseVariantDaoImpl on first call and hands it out as the FavoriteIdiomDao,
   * cached in favoriteIdiomDaoInstance. Later calls return that same object.
   */
  @Override
  public FavoriteIdiomDao idiomsFavoriteDao() {
    if (favoriteIdiomDaoInstance != null) {
      return favoriteIdiomDaoInstance;
    } else {
      synchronized(this) {
        if(favoriteIdiomDaoInstance == null) {
          // Whatever is constructed here must implement FavoriteIdiomDao, since it is stored in a
          // field of that type and returned under it.
          favoriteIdiomDaoInstance = new ExerciseVariantDaoImpl(IdiomsDatabase_Impl.this);
        }
        return favoriteIdiomDaoInstance;
      }
    }
  }
}
