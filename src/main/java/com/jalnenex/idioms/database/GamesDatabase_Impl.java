/*
 * Defines the Room database for four idiom games: it creates and checks twelve tables and four
 * per-level views, tells observers which tables changed, deletes all rows on request, and hands
 * out one DAO per game. Room calls createInvalidationTracker and createOpenHelper while setting
 * the database up. The RoomOpenHelper delegate built in createOpenHelper creates the schema on a
 * new file and checks it against the expected columns and view SQL; when the file opens, it stores
 * the handle and starts the tracker. Each game follows the same layout: an idiom table keyed by a
 * text idiom_id that carries a level_id, a level table holding only level ids, a result table
 * keyed by level_id, and a view joining idioms to results per level. Each DAO getter builds its
 * DAO on first call and caches it in a volatile field that all threads share.
 */
package com.jalnenex.idioms.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.ViewInfo;

import com.jalnenex.idioms.database.dao.games.BlockBreakerDao;
import com.jalnenex.idioms.database.dao.games.BlockBreakerDaoImpl;
import com.jalnenex.idioms.database.dao.games.HiddenGemDao;
import com.jalnenex.idioms.database.dao.games.HiddenGemDaoImpl;
import com.jalnenex.idioms.database.dao.games.PuzzleIdiomDao;
import com.jalnenex.idioms.database.dao.games.PuzzleIdiomDaoImpl;
import com.jalnenex.idioms.database.dao.games.QuizIdiomDao;
import com.jalnenex.idioms.database.dao.games.QuizIdiomDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The schema is stated four times: in createAllTables, dropAllTables, onValidateSchema, and the
 * view-to-table map in createInvalidationTracker. A change to one table or view has to be repeated
 * in all of them, or the next open fails validation or observers miss updates.
 */
@SuppressWarnings("unchecked")
public final class GamesDatabase_Impl extends GamesDatabase {
  /**
   * Cached DAO, set at most once under the instance lock in gamesDao. It is volatile so a thread
   * reading it outside the lock sees either null or a fully built object.
   */
  private volatile BlockBreakerDao blockBreakerDao;

  /**
   * Cached DAO for gamesResultDao, under the same once-only, volatile rule as blockBreakerDao.
   */
  private volatile HiddenGemDao hiddenGemDao;

  /**
   * Cached DAO for gamesHistoryDao, under the same once-only, volatile rule as blockBreakerDao.
   */
  private volatile QuizIdiomDao quizDao;

  /**
   * Cached DAO for gamesStatsDao, under the same once-only, volatile rule as blockBreakerDao.
   */
  private volatile PuzzleIdiomDao puzzleDao;

  /**
   * Builds the tracker Room uses to tell observers which tables changed. The trailing names are
   * the twelve watched tables; a table left out of that list could not be observed. _viewTables
   * maps each view to the two tables its SELECT reads, so a query on block_breaker_level_view is
   * invalidated when block_breaker_idiom or block_breaker_level_result changes.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Stays empty because the schema has no FTS tables, so there are no shadow tables to map to a
    // content table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Sized for the four views. The *_level tables appear in no set because no view reads them; a
    // change there notifies only observers of that table itself.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(4);
    HashSet<String> _set13 = new HashSet<>(2);
    _set13.add("block_breaker_idiom");
    _set13.add("block_breaker_level_result");
    _viewTables.put("block_breaker_level_view", _set13);
    HashSet<String> _set14 = new HashSet<>(2);
    _set14.add("hidden_gem_idiom_db");
    _set14.add("hidden_gem_level_result");
    _viewTables.put("hidden_gem_level_view", _set14);
    HashSet<String> _set15 = new HashSet<>(2);
    _set15.add("quiz_idiom");
    _set15.add("quiz_level_result");
    _viewTables.put("quiz_level_view", _set15);
    HashSet<String> _set16 = new HashSet<>(2);
    _set16.add("puzzle_idiom");
    _set16.add("puzzle_level_result");
    _viewTables.put("puzzle_level_view", _set16);
    // The view map and the table list are separate inputs, so a table added to a view's SELECT
    // must be added both to that view's set and to this list.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "block_breaker_idiom","block_breaker_level","block_breaker_level_result","hidden_gem_idiom_db","hidden_gem_level_db","hidden_gem_level_result","quiz_idiom","quiz_level_db","quiz_level_result","puzzle_idiom","puzzle_level_db","puzzle_level_result");
  }

  /**
   * Wraps the schema callbacks below in a RoomOpenHelper and hands it to the factory from the
   * database configuration. The delegate methods run only when the resulting helper opens the
   * file, not when this method returns.
   */
  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
    // The 1 passed to Delegate is the schema version. The first string after the delegate must
    // equal the hash that createAllTables writes into room_master_table; RoomOpenHelper compares
    // the stored value with these strings when it opens the file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs on a new file: creates the twelve tables, then the four views that read them, then
      // writes the master row. The NOT NULL flags and PRIMARY KEY clauses here must agree with the
      // TableInfo entries in onValidateSchema, or the next open reports a mismatch.
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // level_id is a plain column with no foreign key, so an idiom can name a level that has no
        // row in block_breaker_level, and the level table never constrains inserts here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `block_breaker_idiom` (`base` TEXT NOT NULL, `missing_word` TEXT NOT NULL, `idiom_id` TEXT NOT NULL, `idiom` TEXT NOT NULL, `meaning` TEXT NOT NULL, `level_id` INTEGER NOT NULL, PRIMARY KEY(`idiom_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `block_breaker_level` (`level_id` INTEGER NOT NULL, PRIMARY KEY(`level_id`))");
        // Keying results by level_id alone keeps at most one result per level. The view relies on
        // this, because each idiom row then joins to zero or one result row and the idiom count is
        // not multiplied.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `block_breaker_level_result` (`mistakes` INTEGER NOT NULL, `level_id` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`level_id`))");
        // Same layout as block_breaker_idiom but with a single missed_word column in place of base
        // and missing_word.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hidden_gem_idiom_db` (`missed_word` TEXT NOT NULL, `idiom_id` TEXT NOT NULL, `idiom` TEXT NOT NULL, `meaning` TEXT NOT NULL, `level_id` INTEGER NOT NULL, PRIMARY KEY(`idiom_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hidden_gem_level_db` (`level_id` INTEGER NOT NULL, PRIMARY KEY(`level_id`))");
        // hints takes the place of mistakes; the hidden gem view exposes it next to time.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hidden_gem_level_result` (`hints` INTEGER NOT NULL, `level_id` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`level_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quiz_idiom` (`idiom_id` TEXT NOT NULL, `idiom` TEXT NOT NULL, `meaning` TEXT NOT NULL, `level_id` INTEGER NOT NULL, PRIMARY KEY(`idiom_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quiz_level_db` (`level_id` INTEGER NOT NULL, PRIMARY KEY(`level_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quiz_level_result` (`mistakes` INTEGER NOT NULL, `level_id` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`level_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `puzzle_idiom` (`idiom_id` TEXT NOT NULL, `idiom` TEXT NOT NULL, `meaning` TEXT NOT NULL, `level_id` INTEGER NOT NULL, PRIMARY KEY(`idiom_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `puzzle_level_db` (`level_id` INTEGER NOT NULL, PRIMARY KEY(`level_id`))");
        // Holds only level_id and time, so puzzle_level_view has no third stat column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `puzzle_level_result` (`level_id` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`level_id`))");
        // One row per level_id present in block_breaker_idiom. For example, level 3 with four
        // idioms and no result row gives (3, idiomCount 4, time NULL, mistakes NULL) because of
        // the LEFT JOIN. With a result row of time 120 and mistakes 2, all four joined rows carry
        // it, so the group shows (3, 4, 120, 2). A level that has a result but no idioms does not
        // appear.
        _db.execSQL("CREATE VIEW `block_breaker_level_view` AS SELECT block_breaker_idiom.level_id, COUNT(block_breaker_idiom.idiom_id) AS idiomCount, block_breaker_level_result.time, block_breaker_level_result.mistakes FROM block_breaker_idiom LEFT JOIN block_breaker_level_result ON block_breaker_level_result.level_id=block_breaker_idiom.level_id GROUP BY block_breaker_idiom.level_id");
        // Same shape as the block breaker view, reporting hints instead of mistakes; the first
        // column is aliased level_id explicitly.
        _db.execSQL("CREATE VIEW `hidden_gem_level_view` AS SELECT hidden_gem_idiom_db.level_id AS level_id, COUNT(hidden_gem_idiom_db.idiom_id) AS idiomCount, hidden_gem_level_result.time, hidden_gem_level_result.hints FROM hidden_gem_idiom_db LEFT JOIN hidden_gem_level_result ON hidden_gem_level_result.level_id=hidden_gem_idiom_db.level_id GROUP BY hidden_gem_idiom_db.level_id");
        _db.execSQL("CREATE VIEW `quiz_level_view` AS SELECT quiz_idiom.level_id AS level_id, COUNT(quiz_idiom.idiom_id) AS idiomCount, quiz_level_result.time, quiz_level_result.mistakes FROM quiz_idiom LEFT JOIN quiz_level_result ON quiz_level_result.level_id=quiz_idiom.level_id GROUP BY quiz_idiom.level_id");
        // Reports only level_id, idiomCount and time; a level with no puzzle_level_result row
        // shows time NULL.
        _db.execSQL("CREATE VIEW `puzzle_level_view` AS SELECT puzzle_idiom.level_id AS level_id, COUNT(puzzle_idiom.idiom_id) AS idiomCount, puzzle_level_result.time FROM puzzle_idiom LEFT JOIN puzzle_level_result ON puzzle_level_result.level_id=puzzle_idiom.level_id GROUP BY puzzle_idiom.level_id");
        // Holds a single row with the fixed id 42. INSERT OR REPLACE on that id overwrites the
        // stored hash on later runs instead of adding a second row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This literal must stay identical to the first hash argument passed to RoomOpenHelper;
        // the two are compared when the file opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0bda35768b72511a1a6dbc25d86acdc8')");
      }

      // Used when Room recreates the schema destructively. Drops every table and view with IF
      // EXISTS so it works on a partly built file, then tells each registered callback through
      // onDestructiveMigration, after which Room runs createAllTables again.
      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `block_breaker_idiom`");
        _db.execSQL("DROP TABLE IF EXISTS `block_breaker_level`");
        _db.execSQL("DROP TABLE IF EXISTS `block_breaker_level_result`");
        _db.execSQL("DROP TABLE IF EXISTS `hidden_gem_idiom_db`");
        _db.execSQL("DROP TABLE IF EXISTS `hidden_gem_level_db`");
        _db.execSQL("DROP TABLE IF EXISTS `hidden_gem_level_result`");
        _db.execSQL("DROP TABLE IF EXISTS `quiz_idiom`");
        _db.execSQL("DROP TABLE IF EXISTS `quiz_level_db`");
        _db.execSQL("DROP TABLE IF EXISTS `quiz_level_result`");
        _db.execSQL("DROP TABLE IF EXISTS `puzzle_idiom`");
        _db.execSQL("DROP TABLE IF EXISTS `puzzle_level_db`");
        _db.execSQL("DROP TABLE IF EXISTS `puzzle_level_result`");
        _db.execSQL("DROP VIEW IF EXISTS `block_breaker_level_view`");
        _db.execSQL("DROP VIEW IF EXISTS `hidden_gem_level_view`");
        _db.execSQL("DROP VIEW IF EXISTS `quiz_level_view`");
        _db.execSQL("DROP VIEW IF EXISTS `puzzle_level_view`");
        // mCallbacks may be null when no callback was registered, so every forwarding loop in this
        // delegate checks it first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file and only forwards the database to each registered
      // callback's onCreate, in list order.
      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Order matters: mDatabase is set and the invalidation tracker attached to this handle
      // before any user onOpen callback runs. Queries or observers started from those callbacks
      // therefore see a ready tracker.
      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing to restore, because onPreMigrate only removes FTS sync triggers and this schema
      // has no FTS tables to rebuild them for.
      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      // Drops FTS content-sync triggers before migration SQL runs; with no FTS tables here it
      // finds none to drop.
      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected shape of each table and view and compares it with what TableInfo.read
      // and ViewInfo.read find in the file. The checks run tables first, then views, in a fixed
      // order and return at the first difference, so only one mismatch is reported even when
      // several exist. The message names the table, its entity class and both descriptions.
      // Returning false makes Room refuse to use the file.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsBlockBreakerIdiom = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        // The Column arguments are the column name, SQL type, not-null flag and position in the
        // primary key, with 0 meaning not part of it. Only idiom_id gets 1, matching PRIMARY
        // KEY(`idiom_id`).
        _columnsBlockBreakerIdiom.put("base", new androidx.room.util.TableInfo.Column("base", "TEXT", true, 0, null, 1));
        _columnsBlockBreakerIdiom.put("missing_word", new androidx.room.util.TableInfo.Column("missing_word", "TEXT", true, 0, null, 1));
        _columnsBlockBreakerIdiom.put("idiom_id", new androidx.room.util.TableInfo.Column("idiom_id", "TEXT", true, 1, null, 1));
        _columnsBlockBreakerIdiom.put("idiom", new androidx.room.util.TableInfo.Column("idiom", "TEXT", true, 0, null, 1));
        _columnsBlockBreakerIdiom.put("meaning", new androidx.room.util.TableInfo.Column("meaning", "TEXT", true, 0, null, 1));
        _columnsBlockBreakerIdiom.put("level_id", new androidx.room.util.TableInfo.Column("level_id", "INTEGER", true, 0, null, 1));
        // The expected foreign key and index sets are empty because the CREATE TABLE statements
        // declare neither.
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysBlockBreakerIdiom = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesBlockBreakerIdiom = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoBlockBreakerIdiom = new androidx.room.util.TableInfo("block_breaker_idiom", _columnsBlockBreakerIdiom, _foreignKeysBlockBreakerIdiom, _indicesBlockBreakerIdiom);
        // Reads the live table from the file. A missing table yields info with no columns, which
        // cannot equal the expected one.
        final androidx.room.util.TableInfo _existingBlockBreakerIdiom = androidx.room.util.TableInfo.read(_db, "block_breaker_idiom");
        // Equality covers the column map, so renaming or retyping a column in createAllTables
        // without changing this map makes the open fail here.
        if (!_infoBlockBreakerIdiom.equals(_existingBlockBreakerIdiom)) {
          // The text in parentheses is the entity class the table maps to; only the table name and
          // the two descriptions change between the checks.
          return new RoomOpenHelper.ValidationResult(false, "block_breaker_idiom(com.jalnenex.idioms.database.entities.games.blockbreaker.BlockBreakerIdiomDbo).\n"
                  + " Expected:\n" + _infoBlockBreakerIdiom + "\n"
                  + " Found:\n" + _existingBlockBreakerIdiom);
        }
        // A level table has just its key column, level_id, at primary key position 1.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsBlockBreakerLevel = new HashMap<String, androidx.room.util.TableInfo.Column>(1);
        _columnsBlockBreakerLevel.put("level_id", new androidx.room.util.TableInfo.Column("level_id", "INTEGER", true, 1, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysBlockBreakerLevel = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesBlockBreakerLevel = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoBlockBreakerLevel = new androidx.room.util.TableInfo("block_breaker_level", _columnsBlockBreakerLevel, _foreignKeysBlockBreakerLevel, _indicesBlockBreakerLevel);
        final androidx.room.util.TableInfo _existingBlockBreakerLevel = androidx.room.util.TableInfo.read(_db, "block_breaker_level");
        if (!_infoBlockBreakerLevel.equals(_existingBlockBreakerLevel)) {
          return new RoomOpenHelper.ValidationResult(false, "block_breaker_level(com.jalnenex.idioms.database.entities.games.blockbreaker.BlockBreakerLevelDbo).\n"
                  + " Expected:\n" + _infoBlockBreakerLevel + "\n"
                  + " Found:\n" + _existingBlockBreakerLevel);
        }
        // Three columns, with level_id as the only key column; mistakes and time are required
        // integers.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsBlockBreakerLevelResult = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsBlockBreakerLevelResult.put("mistakes", new androidx.room.util.TableInfo.Column("mistakes", "INTEGER", true, 0, null, 1));
        _columnsBlockBreakerLevelResult.put("level_id", new androidx.room.util.TableInfo.Column("level_id", "INTEGER", true, 1, null, 1));
        _columnsBlockBreakerLevelResult.put("time", new androidx.room.util.TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysBlockBreakerLevelResult = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesBlockBreakerLevelResult = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoBlockBreakerLevelResult = new androidx.room.util.TableInfo("block_breaker_level_result", _columnsBlockBreakerLevelResult, _foreignKeysBlockBreakerLevelResult, _indicesBlockBreakerLevelResult);
        final androidx.room.util.TableInfo _existingBlockBreakerLevelResult = androidx.room.util.TableInfo.read(_db, "block_breaker_level_result");
        if (!_infoBlockBreakerLevelResult.equals(_existingBlockBreakerLevelResult)) {
          return new RoomOpenHelper.ValidationResult(false, "block_breaker_level_result(com.jalnenex.idioms.database.entities.games.blockbreaker.BlockBreakerLevelResultDbo).\n"
                  + " Expected:\n" + _infoBlockBreakerLevelResult + "\n"
                  + " Found:\n" + _existingBlockBreakerLevelResult);
        }
        // Sized for five columns: missed_word replaces the two word columns of the block breaker
        // table.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsHiddenGemIdiomDb = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
        _columnsHiddenGemIdiomDb.put("missed_word", new androidx.room.util.TableInfo.Column("missed_word", "TEXT", true, 0, null, 1));
        _columnsHiddenGemIdiomDb.put("idiom_id", new androidx.room.util.TableInfo.Column("idiom_id", "TEXT", true, 1, null, 1));
        _columnsHiddenGemIdiomDb.put("idiom", new androidx.room.util.TableInfo.Column("idiom", "TEXT", true, 0, null, 1));
        _columnsHiddenGemIdiomDb.put("meaning", new androidx.room.util.TableInfo.Column("meaning", "TEXT", true, 0, null, 1));
        _columnsHiddenGemIdiomDb.put("level_id", new androidx.room.util.TableInfo.Column("level_id", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysHiddenGemIdiomDb = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesHiddenGemIdiomDb = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoHiddenGemIdiomDb = new androidx.room.util.TableInfo("hidden_gem_idiom_db", _columnsHiddenGemIdiomDb, _foreignKeysHiddenGemIdiomDb, _indicesHiddenGemIdiomDb);
        final androidx.room.util.TableInfo _existingHiddenGemIdiomDb = androidx.room.util.TableInfo.read(_db, "hidden_gem_idiom_db");
        if (!_infoHiddenGemIdiomDb.equals(_existingHiddenGemIdiomDb)) {
          return new RoomOpenHelper.ValidationResult(false, "hidden_gem_idiom_db(com.jalnenex.idioms.database.entities.games.hiddengem.HiddenGemIdiomDbo).\n"
                  + " Expected:\n" + _infoHiddenGemIdiomDb + "\n"
                  + " Found:\n" + _existingHiddenGemIdiomDb);
        }
        // Same one-column shape as block_breaker_level.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsHiddenGemLevelDb = new HashMap<String, androidx.room.util.TableInfo.Column>(1);
        _columnsHiddenGemLevelDb.put("level_id", new androidx.room.util.TableInfo.Column("level_id", "INTEGER", true, 1, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysHiddenGemLevelDb = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesHiddenGemLevelDb = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoHiddenGemLevelDb = new androidx.room.util.TableInfo("hidden_gem_level_db", _columnsHiddenGemLevelDb, _foreignKeysHiddenGemLevelDb, _indicesHiddenGemLevelDb);
        final androidx.room.util.TableInfo _existingHiddenGemLevelDb = androidx.room.util.TableInfo.read(_db, "hidden_gem_level_db");
        if (!_infoHiddenGemLevelDb.equals(_existingHiddenGemLevelDb)) {
          return new RoomOpenHelper.ValidationResult(false, "hidden_gem_level_db(com.jalnenex.idioms.database.entities.games.hiddengem.HiddenGemLevelDbo).\n"
                  + " Expected:\n" + _infoHiddenGemLevelDb + "\n"
                  + " Found:\n" + _existingHiddenGemLevelDb);
        }
        // Like the block breaker result check, but with hints instead of mistakes.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsHiddenGemLevelResult = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsHiddenGemLevelResult.put("hints", new androidx.room.util.TableInfo.Column("hints", "INTEGER", true, 0, null, 1));
        _columnsHiddenGemLevelResult.put("level_id", new androidx.room.util.TableInfo.Column("level_id", "INTEGER", true, 1, null, 1));
        _columnsHiddenGemLevelResult.put("time", new androidx.room.util.TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysHiddenGemLevelResult = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesHiddenGemLevelResult = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoHiddenGemLevelResult = new androidx.room.util.TableInfo("hidden_gem_level_result", _columnsHiddenGemLevelResult, _foreignKeysHiddenGemLevelResult, _indicesHiddenGemLevelResult);
        final androidx.room.util.TableInfo _existingHiddenGemLevelResult = androidx.room.util.TableInfo.read(_db, "hidden_gem_level_result");
        if (!_infoHiddenGemLevelResult.equals(_existingHiddenGemLevelResult)) {
          return new RoomOpenHelper.ValidationResult(false, "hidden_gem_level_result(com.jalnenex.idioms.database.entities.games.hiddengem.HiddenGemLevelResultDbo).\n"
                  + " Expected:\n" + _infoHiddenGemLevelResult + "\n"
                  + " Found:\n" + _existingHiddenGemLevelResult);
        }
        // Quiz idioms carry no extra word columns, so only four entries are expected.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsQuizIdiom = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsQuizIdiom.put("idiom_id", new androidx.room.util.TableInfo.Column("idiom_id", "TEXT", true, 1, null, 1));
        _columnsQuizIdiom.put("idiom", new androidx.room.util.TableInfo.Column("idiom", "TEXT", true, 0, null, 1));
        _columnsQuizIdiom.put("meaning", new androidx.room.util.TableInfo.Column("meaning", "TEXT", true, 0, null, 1));
        _columnsQuizIdiom.put("level_id", new androidx.room.util.TableInfo.Column("level_id", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysQuizIdiom = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesQuizIdiom = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoQuizIdiom = new androidx.room.util.TableInfo("quiz_idiom", _columnsQuizIdiom, _foreignKeysQuizIdiom, _indicesQuizIdiom);
        final androidx.room.util.TableInfo _existingQuizIdiom = androidx.room.util.TableInfo.read(_db, "quiz_idiom");
        if (!_infoQuizIdiom.equals(_existingQuizIdiom)) {
          return new RoomOpenHelper.ValidationResult(false, "quiz_idiom(com.jalnenex.idioms.database.entities.games.quiz.QuizIdiomDbo).\n"
                  + " Expected:\n" + _infoQuizIdiom + "\n"
                  + " Found:\n" + _existingQuizIdiom);
        }
        // Same one-column shape as the other level tables.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsQuizLevelDb = new HashMap<String, androidx.room.util.TableInfo.Column>(1);
        _columnsQuizLevelDb.put("level_id", new androidx.room.util.TableInfo.Column("level_id", "INTEGER", true, 1, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysQuizLevelDb = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesQuizLevelDb = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoQuizLevelDb = new androidx.room.util.TableInfo("quiz_level_db", _columnsQuizLevelDb, _foreignKeysQuizLevelDb, _indicesQuizLevelDb);
        final androidx.room.util.TableInfo _existingQuizLevelDb = androidx.room.util.TableInfo.read(_db, "quiz_level_db");
        if (!_infoQuizLevelDb.equals(_existingQuizLevelDb)) {
          return new RoomOpenHelper.ValidationResult(false, "quiz_level_db(com.jalnenex.idioms.database.entities.games.quiz.QuizLevelDbo).\n"
                  + " Expected:\n" + _infoQuizLevelDb + "\n"
                  + " Found:\n" + _existingQuizLevelDb);
        }
        // Same three columns as block_breaker_level_result.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsQuizLevelResult = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsQuizLevelResult.put("mistakes", new androidx.room.util.TableInfo.Column("mistakes", "INTEGER", true, 0, null, 1));
        _columnsQuizLevelResult.put("level_id", new androidx.room.util.TableInfo.Column("level_id", "INTEGER", true, 1, null, 1));
        _columnsQuizLevelResult.put("time", new androidx.room.util.TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysQuizLevelResult = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesQuizLevelResult = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoQuizLevelResult = new androidx.room.util.TableInfo("quiz_level_result", _columnsQuizLevelResult, _foreignKeysQuizLevelResult, _indicesQuizLevelResult);
        final androidx.room.util.TableInfo _existingQuizLevelResult = androidx.room.util.TableInfo.read(_db, "quiz_level_result");
        if (!_infoQuizLevelResult.equals(_existingQuizLevelResult)) {
          return new RoomOpenHelper.ValidationResult(false, "quiz_level_result(com.jalnenex.idioms.database.entities.games.quiz.QuizLevelResultDbo).\n"
                  + " Expected:\n" + _infoQuizLevelResult + "\n"
                  + " Found:\n" + _existingQuizLevelResult);
        }
        // Same four columns as quiz_idiom.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPuzzleIdiom = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsPuzzleIdiom.put("idiom_id", new androidx.room.util.TableInfo.Column("idiom_id", "TEXT", true, 1, null, 1));
        _columnsPuzzleIdiom.put("idiom", new androidx.room.util.TableInfo.Column("idiom", "TEXT", true, 0, null, 1));
        _columnsPuzzleIdiom.put("meaning", new androidx.room.util.TableInfo.Column("meaning", "TEXT", true, 0, null, 1));
        _columnsPuzzleIdiom.put("level_id", new androidx.room.util.TableInfo.Column("level_id", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysPuzzleIdiom = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesPuzzleIdiom = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoPuzzleIdiom = new androidx.room.util.TableInfo("puzzle_idiom", _columnsPuzzleIdiom, _foreignKeysPuzzleIdiom, _indicesPuzzleIdiom);
        final androidx.room.util.TableInfo _existingPuzzleIdiom = androidx.room.util.TableInfo.read(_db, "puzzle_idiom");
        if (!_infoPuzzleIdiom.equals(_existingPuzzleIdiom)) {
          return new RoomOpenHelper.ValidationResult(false, "puzzle_idiom(com.jalnenex.idioms.database.entities.games.puzzle.PuzzleIdiomDbo).\n"
                  + " Expected:\n" + _infoPuzzleIdiom + "\n"
                  + " Found:\n" + _existingPuzzleIdiom);
        }
        // Same one-column shape as the other level tables.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPuzzleLevelDb = new HashMap<String, androidx.room.util.TableInfo.Column>(1);
        _columnsPuzzleLevelDb.put("level_id", new androidx.room.util.TableInfo.Column("level_id", "INTEGER", true, 1, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysPuzzleLevelDb = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesPuzzleLevelDb = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoPuzzleLevelDb = new androidx.room.util.TableInfo("puzzle_level_db", _columnsPuzzleLevelDb, _foreignKeysPuzzleLevelDb, _indicesPuzzleLevelDb);
        final androidx.room.util.TableInfo _existingPuzzleLevelDb = androidx.room.util.TableInfo.read(_db, "puzzle_level_db");
        if (!_infoPuzzleLevelDb.equals(_existingPuzzleLevelDb)) {
          return new RoomOpenHelper.ValidationResult(false, "puzzle_level_db(com.jalnenex.idioms.database.entities.games.puzzle.PuzzleLevelDbo).\n"
                  + " Expected:\n" + _infoPuzzleLevelDb + "\n"
                  + " Found:\n" + _existingPuzzleLevelDb);
        }
        // Only two columns are expected, matching the puzzle_level_result CREATE TABLE statement.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPuzzleLevelResult = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        _columnsPuzzleLevelResult.put("level_id", new androidx.room.util.TableInfo.Column("level_id", "INTEGER", true, 1, null, 1));
        _columnsPuzzleLevelResult.put("time", new androidx.room.util.TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysPuzzleLevelResult = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesPuzzleLevelResult = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoPuzzleLevelResult = new androidx.room.util.TableInfo("puzzle_level_result", _columnsPuzzleLevelResult, _foreignKeysPuzzleLevelResult, _indicesPuzzleLevelResult);
        final androidx.room.util.TableInfo _existingPuzzleLevelResult = androidx.room.util.TableInfo.read(_db, "puzzle_level_result");
        if (!_infoPuzzleLevelResult.equals(_existingPuzzleLevelResult)) {
          return new RoomOpenHelper.ValidationResult(false, "puzzle_level_result(com.jalnenex.idioms.database.entities.games.puzzle.PuzzleLevelResultDbo).\n"
                  + " Expected:\n" + _infoPuzzleLevelResult + "\n"
                  + " Found:\n" + _existingPuzzleLevelResult);
        }
        // A view is checked by comparing its stored CREATE VIEW text with this string, so it must
        // match the statement in createAllTables character for character; even a spacing change
        // fails the check.
        final ViewInfo _infoBlockBreakerLevelView = new ViewInfo("block_breaker_level_view", "CREATE VIEW `block_breaker_level_view` AS SELECT block_breaker_idiom.level_id, COUNT(block_breaker_idiom.idiom_id) AS idiomCount, block_breaker_level_result.time, block_breaker_level_result.mistakes FROM block_breaker_idiom LEFT JOIN block_breaker_level_result ON block_breaker_level_result.level_id=block_breaker_idiom.level_id GROUP BY block_breaker_idiom.level_id");
        // Reads the stored statement for the view by name; a missing view cannot equal the
        // expected info.
        final ViewInfo _existingBlockBreakerLevelView = ViewInfo.read(_db, "block_breaker_level_view");
        if (!_infoBlockBreakerLevelView.equals(_existingBlockBreakerLevelView)) {
          return new RoomOpenHelper.ValidationResult(false, "block_breaker_level_view(com.jalnenex.idioms.database.entities.games.blockbreaker.BlockBreakerLevelView).\n"
                  + " Expected:\n" + _infoBlockBreakerLevelView + "\n"
                  + " Found:\n" + _existingBlockBreakerLevelView);
        }
        // Same text-equality check for the hidden gem view.
        final ViewInfo _infoHiddenGemLevelView = new ViewInfo("hidden_gem_level_view", "CREATE VIEW `hidden_gem_level_view` AS SELECT hidden_gem_idiom_db.level_id AS level_id, COUNT(hidden_gem_idiom_db.idiom_id) AS idiomCount, hidden_gem_level_result.time, hidden_gem_level_result.hints FROM hidden_gem_idiom_db LEFT JOIN hidden_gem_level_result ON hidden_gem_level_result.level_id=hidden_gem_idiom_db.level_id GROUP BY hidden_gem_idiom_db.level_id");
        final ViewInfo _existingHiddenGemLevelView = ViewInfo.read(_db, "hidden_gem_level_view");
        if (!_infoHiddenGemLevelView.equals(_existingHiddenGemLevelView)) {
          return new RoomOpenHelper.ValidationResult(false, "hidden_gem_level_view(com.jalnenex.idioms.database.entities.games.hiddengem.HiddenGemLevelView).\n"
                  + " Expected:\n" + _infoHiddenGemLevelView + "\n"
                  + " Found:\n" + _existingHiddenGemLevelView);
        }
        // Same text-equality check for the quiz view.
        final ViewInfo _infoQuizLevelView = new ViewInfo("quiz_level_view", "CREATE VIEW `quiz_level_view` AS SELECT quiz_idiom.level_id AS level_id, COUNT(quiz_idiom.idiom_id) AS idiomCount, quiz_level_result.time, quiz_level_result.mistakes FROM quiz_idiom LEFT JOIN quiz_level_result ON quiz_level_result.level_id=quiz_idiom.level_id GROUP BY quiz_idiom.level_id");
        final ViewInfo _existingQuizLevelView = ViewInfo.read(_db, "quiz_level_view");
        if (!_infoQuizLevelView.equals(_existingQuizLevelView)) {
          return new RoomOpenHelper.ValidationResult(false, "quiz_level_view(com.jalnenex.idioms.database.entities.games.quiz.QuizLevelView).\n"
                  + " Expected:\n" + _infoQuizLevelView + "\n"
                  + " Found:\n" + _existingQuizLevelView);
        }
        // Same text-equality check for the puzzle view; its SELECT has one column fewer than the
        // other three.
        final ViewInfo _infoPuzzleLevelView = new ViewInfo("puzzle_level_view", "CREATE VIEW `puzzle_level_view` AS SELECT puzzle_idiom.level_id AS level_id, COUNT(puzzle_idiom.idiom_id) AS idiomCount, puzzle_level_result.time FROM puzzle_idiom LEFT JOIN puzzle_level_result ON puzzle_level_result.level_id=puzzle_idiom.level_id GROUP BY puzzle_idiom.level_id");
        final ViewInfo _existingPuzzleLevelView = ViewInfo.read(_db, "puzzle_level_view");
        if (!_infoPuzzleLevelView.equals(_existingPuzzleLevelView)) {
          return new RoomOpenHelper.ValidationResult(false, "puzzle_level_view(com.jalnenex.idioms.database.entities.games.puzzle.PuzzleLevelView).\n"
                  + " Expected:\n" + _infoPuzzleLevelView + "\n"
                  + " Found:\n" + _existingPuzzleLevelView);
        }
        // Reached only when every table and view matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0bda35768b72511a1a6dbc25d86acdc8", "ca66cb7f324afbd82d3de496337414b9");
    // Uses the database name from the Room configuration; for SupportSQLiteOpenHelper a null name
    // means an in-memory database.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory picks the SQLite implementation; this class only supplies the callback and name.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Deletes every row of the twelve tables in one transaction (the views follow them), then
   * checkpoints the write-ahead log and vacuums the file when no transaction is open.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM below can take long.
    super.assertNotMainThread();
    // Opening the writable database here may trigger the delegate's create, validate or open steps
    // if the file was not yet open.
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the RoomDatabase transaction wrappers rather than _db directly, so the invalidation
      // tracker syncs its triggers first and notifies observers of every cleared table after
      // endTransaction.
      super.beginTransaction();
      // No foreign keys link these tables, so the delete order does not matter. The views need no
      // DELETE because their rows come from these tables and disappear with them.
      _db.execSQL("DELETE FROM `block_breaker_idiom`");
      _db.execSQL("DELETE FROM `block_breaker_level`");
      _db.execSQL("DELETE FROM `block_breaker_level_result`");
      _db.execSQL("DELETE FROM `hidden_gem_idiom_db`");
      _db.execSQL("DELETE FROM `hidden_gem_level_db`");
      _db.execSQL("DELETE FROM `hidden_gem_level_result`");
      _db.execSQL("DELETE FROM `quiz_idiom`");
      _db.execSQL("DELETE FROM `quiz_level_db`");
      _db.execSQL("DELETE FROM `quiz_level_result`");
      _db.execSQL("DELETE FROM `puzzle_idiom`");
      _db.execSQL("DELETE FROM `puzzle_level_db`");
      _db.execSQL("DELETE FROM `puzzle_level_result`");
      // If any DELETE throws, this is skipped and endTransaction rolls back all twelve deletes
      // together.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call ran inside a
      // transaction the caller had already opened.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the volatile read returns quickly once the DAO exists. Otherwise the
   * lock on this instance makes sure only one BlockBreakerDaoImpl is built even if several threads
   * arrive together.
   */
  @Override
  public BlockBreakerDao gamesDao() {
    if (blockBreakerDao != null) {
      return blockBreakerDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, because another thread may have built the DAO between the
        // first read and taking the lock.
        if(blockBreakerDao == null) {
          blockBreakerDao = new BlockBreakerDaoImpl(this);
        }
        return blockBreakerDao;
      }
    }
  }

  /**
   * Same lazy, locked, once-only construction, returning the cached HiddenGemDaoImpl.
   */
  @Override
  public HiddenGemDao gamesResultDao() {
    if (hiddenGemDao != null) {
      return hiddenGemDao;
    } else {
      synchronized(this) {
        if(hiddenGemDao == null) {
          hiddenGemDao = new HiddenGemDaoImpl(this);
        }
        return hiddenGemDao;
      }
    }
  }

  /**
   * Same lazy, locked, once-only construction, returning the cached PuzzleIdiomDaoImpl stored in
   * puzzleDao.
   */
  @Override
  public PuzzleIdiomDao gamesStatsDao() {
    if (puzzleDao != null) {
      return puzzleDao;
    } else {
      synchronized(this) {
        if(puzzleDao == null) {
          puzzleDao = new PuzzleIdiomDaoImpl(this);
        }
        return puzzleDao;
      }
    }
  }

  /**
   * Same lazy, locked, once-only construction, returning the cached QuizIdiomDaoImpl stored in
   * quizDao. All four getters lock on this instance, so a first call to one briefly blocks a first
   * call to another.
   */
  @Override
  public QuizIdiomDao gamesHistoryDao() {
    if (quizDao != null) {
      return quizDao;
    } else {
      synchronized(this) {
        if(quizDao == null) {
          quizDao = new QuizIdiomDaoImpl(this);
        }
        return quizDao;
      }
    }
  }
}
