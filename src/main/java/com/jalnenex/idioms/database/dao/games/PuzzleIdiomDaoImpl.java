/*
 * Maps puzzle idioms, puzzle levels and puzzle level results between Kotlin-facing objects and
 * SQLite tables through Room, for coroutine callers and one blocking caller. The constructor
 * builds one statement adapter per write shape, and each adapter owns an SQL string and a bind
 * routine that fills its placeholders from one object. The suspending methods wrap their work in a
 * Callable and hand it to CoroutinesRoom.execute, which resumes the given Continuation with the
 * result. The write methods go through an adapter inside a transaction, and the read methods turn
 * cursor rows into new objects. All of this shares the single RoomDatabase held in __db.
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

import app.config.AppConfig;
import app.config.ProgressConfig;
import app.config.PuzzleLevelView;
import app.config.ScoreConfig;
import app.quiz.QuizProgressConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PuzzleIdiomDaoImpl
        implements PuzzleIdiomDao {
    // Shared by every adapter and query below, so all reads and writes of these tables go through
    // one database and its transaction state.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<AppConfig> __insertionAdapterOfAppConfig;

    private final EntityInsertionAdapter<ProgressConfig> __insertionAdapterOfProgressConfig;

    private final EntityInsertionAdapter<ScoreConfig> __insertionAdapterOfScoreConfig;

    private final EntityDeletionOrUpdateAdapter<AppConfig> __deletionAdapterOfAppConfig;

    private final EntityDeletionOrUpdateAdapter<AppConfig> __updateAdapterOfAppConfig;

    public PuzzleIdiomDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Binds the four placeholders in the same order as the column list in the SQL, starting at
        // index 1. A null string field is bound as SQL NULL rather than passed to bindString.
        this.__insertionAdapterOfAppConfig = new EntityInsertionAdapter<AppConfig>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that hits a unique key already in the table replaces the
                // old row instead of failing the insert. Writing the same idiom list again
                // therefore overwrites the rows rather than throwing.
                return "INSERT OR REPLACE INTO `puzzle_idiom` (`idiom_id`,`idiom`,`meaning`,`level_id`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppConfig value) {
                if (value.getIdiomId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getIdiomId());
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
                // levelId is read as a primitive and bound with no null check, so it always lands
                // as a number. For example, level 4 is stored as 4.
                stmt.bindLong(4, value.getLevelId());
            }
        };
        // Writes only the level id. A second insert of an id that conflicts with a unique key
        // replaces the existing row, which leaves a single row for that id.
        this.__insertionAdapterOfProgressConfig = new EntityInsertionAdapter<ProgressConfig>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `puzzle_level_db` (`level_id`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProgressConfig value) {
                stmt.bindLong(1, value.getLevelId());
            }
        };
        // Binds a level id and a time as integers. For level 2 with time 95 the statement becomes
        // VALUES (2, 95).
        this.__insertionAdapterOfScoreConfig = new EntityInsertionAdapter<ScoreConfig>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `puzzle_level_result` (`level_id`,`time`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ScoreConfig value) {
                stmt.bindLong(1, value.getLevelId());
                stmt.bindLong(2, value.getTime());
            }
        };
        // Matches rows by idiom_id alone, so only the id of the passed object matters and its
        // other fields are ignored.
        this.__deletionAdapterOfAppConfig = new EntityDeletionOrUpdateAdapter<AppConfig>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `puzzle_idiom` WHERE `idiom_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppConfig value) {
                if (value.getIdiomId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getIdiomId());
                }
            }
        };
        // Binds five placeholders: the four SET values, then the idiom_id again for the WHERE
        // clause.
        this.__updateAdapterOfAppConfig = new EntityDeletionOrUpdateAdapter<AppConfig>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `puzzle_idiom` SET `idiom_id` = ?,`idiom` = ?,`meaning` = ?,`level_id` = ? WHERE `idiom_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppConfig value) {
                if (value.getIdiomId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getIdiomId());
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
                stmt.bindLong(4, value.getLevelId());
                // The fifth placeholder repeats the object's own id, so the statement finds the
                // row by that id. Because the SET clause gets the same value, this update never
                // changes the id itself.
                if (value.getIdiomId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getIdiomId());
                }
            }
        };
    }

    // Runs as a Kotlin suspend function: the Object it returns and the Continuation come from that
    // calling form. Passing true asks Room to run the block as a transaction-bound task.
    @Override
    public Object insertIdioms(final List<? extends AppConfig> idioms,
                               Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Wrapping the batch in one transaction makes the list all-or-nothing. If any row
                // throws, nothing from the list is kept, and an empty list commits an empty
                // transaction.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfAppConfig.insert(idioms);
                    // Marks success only after every row has been inserted. If insert throws, this
                    // line is skipped and endTransaction in finally rolls the whole batch back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Same batch and transaction pattern as insertIdioms, applied to the level table.
    @Override
    public Object insertLevels(final List<? extends ProgressConfig> levels,
                               Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfProgressConfig.insert(levels);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Reads every row of puzzle_level_view and builds one view object per row. With false, Room
    // runs the block as a plain query rather than a transaction.
    @Override
    public Object getLevelViews(Continuation<? super List<PuzzleLevelView>> continuation) {
        final String _sql = "SELECT * FROM puzzle_level_view";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.execute(__db, false, new Callable<List<PuzzleLevelView>>() {
            @Override
            public List<PuzzleLevelView> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Looks each column up by name once, before the loop. If the view lacks one of
                    // these names this throws, instead of reading the wrong column.
                    final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "level_id");
                    final int _cursorIndexOfIdiomCount = CursorUtil.getColumnIndexOrThrow(_cursor, "idiomCount");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    // The list is sized from the row count, and an empty view yields an empty
                    // list, never null.
                    final List<PuzzleLevelView> _result = new ArrayList<PuzzleLevelView>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PuzzleLevelView _item;
                        final int _tmpIdiomCount;
                        _tmpIdiomCount = _cursor.getInt(_cursorIndexOfIdiomCount);
                        final Integer _tmpTime;
                        // A NULL time stays null instead of becoming 0. For example, a row with
                        // level_id 3, idiomCount 10 and NULL time becomes a view with level 3,
                        // count 10 and time null.
                        if (_cursor.isNull(_cursorIndexOfTime)) {
                            _tmpTime = null;
                        } else {
                            _tmpTime = _cursor.getInt(_cursorIndexOfTime);
                        }
                        final QuizProgressConfig _tmpLevel;
                        // A level object, of type QuizProgressConfig, is built only when level_id
                        // is not NULL; otherwise the view gets a null level.
                        if (!(_cursor.isNull(_cursorIndexOfLevelId))) {
                            _tmpLevel = new QuizProgressConfig();
                            final int _tmpLevelId;
                            _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
                            _tmpLevel.setLevelId(_tmpLevelId);
                        } else {
                            _tmpLevel = null;
                        }
                        _item = new PuzzleLevelView(_tmpLevel,_tmpIdiomCount,_tmpTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closes the cursor and then returns the statement to Room's pool. Since the
                    // statement is acquired outside the Callable, each call of this method serves
                    // exactly one query run.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Binds levelId into the single placeholder before the query is scheduled, so the bound value
    // is fixed at call time.
    @Override
    public Object getIdiomsByLevel(final int levelId,
                                   Continuation<? super List<AppConfig>> continuation) {
        final String _sql = "SELECT * FROM puzzle_idiom WHERE level_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, levelId);
        return CoroutinesRoom.execute(__db, false, new Callable<List<AppConfig>>() {
            @Override
            public List<AppConfig> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfIdiomId = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom_id");
                    final int _cursorIndexOfIdiom = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom");
                    final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
                    final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "level_id");
                    final List<AppConfig> _result = new ArrayList<AppConfig>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AppConfig _item;
                        _item = new AppConfig();
                        final String _tmpIdiomId;
                        // getString returns null for a NULL column, so null string fields come
                        // back as null rather than being substituted.
                        _tmpIdiomId = _cursor.getString(_cursorIndexOfIdiomId);
                        _item.setIdiomId(_tmpIdiomId);
                        final String _tmpIdiom;
                        _tmpIdiom = _cursor.getString(_cursorIndexOfIdiom);
                        _item.setIdiom(_tmpIdiom);
                        final String _tmpMeaning;
                        _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
                        _item.setMeaning(_tmpMeaning);
                        final int _tmpLevelId;
                        _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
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

    // Blocking, not suspending: the write runs on the calling thread.
    @Override
    public void insertResult(ScoreConfig result) {
        // Room's guard against calling this blocking write from inside a suspending Room
        // transaction; in that case it throws before any write starts.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The single result goes into its own transaction, so a failed insert rolls back,
            // because setTransactionSuccessful is skipped before endTransaction.
            this.__insertionAdapterOfScoreConfig.insert(result);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
