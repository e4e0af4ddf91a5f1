/*
 * Maps quiz idioms, quiz levels and quiz level results between Kotlin-facing objects and SQLite
 * tables through Room. It follows the same adapter-and-Callable pattern as the puzzle DAO but adds
 * a mistakes count to results and a read of every idiom. The constructor builds one statement
 * adapter per write shape. Suspending methods pass a Callable to CoroutinesRoom.execute and get
 * their result back through the Continuation, while insertResult writes on the caller's thread.
 * Writes are wrapped in a transaction on the shared __db, and reads copy each cursor row into a
 * new object before the cursor closes.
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

import app.quiz.QuizConfig;
import app.quiz.QuizLevelView;
import app.quiz.QuizProgressConfig;
import app.quiz.QuizScoreConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuizIdiomDaoImpl
        implements QuizIdiomDao {
    // The one database every adapter and query here runs against; each write method opens and ends
    // its own transaction on it.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<QuizConfig> __insertionAdapterOfQuizConfig;

    private final EntityInsertionAdapter<QuizProgressConfig> __insertionAdapterOfQuizProgressConfig;

    private final EntityInsertionAdapter<QuizScoreConfig> __insertionAdapterOfQuizScoreConfig;

    private final EntityDeletionOrUpdateAdapter<QuizConfig> __deletionAdapterOfQuizConfig;

    private final EntityDeletionOrUpdateAdapter<QuizConfig> __updateAdapterOfQuizConfig;

    public QuizIdiomDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Binds id, idiom and meaning as strings, or as SQL NULL when a field is null, and then
        // the level as a number, following the column order in the SQL.
        this.__insertionAdapterOfQuizConfig = new EntityInsertionAdapter<QuizConfig>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE: an insert that clashes with a unique key replaces the old row, so
                // reloading the same idioms overwrites them instead of failing.
                return "INSERT OR REPLACE INTO `quiz_idiom` (`idiom_id`,`idiom`,`meaning`,`level_id`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QuizConfig value) {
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
            }
        };
        // Stores only the level id. A clash on a unique key replaces the row, so repeated ids
        // collapse to one row.
        this.__insertionAdapterOfQuizProgressConfig = new EntityInsertionAdapter<QuizProgressConfig>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `quiz_level_db` (`level_id`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QuizProgressConfig value) {
                stmt.bindLong(1, value.getLevelId());
            }
        };
        // Placeholder order follows the column list, which starts with mistakes, not level_id. A
        // result with 2 mistakes, level 5 and time 40 binds (2, 5, 40).
        this.__insertionAdapterOfQuizScoreConfig = new EntityInsertionAdapter<QuizScoreConfig>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE lets a later result replace a stored one whenever the new row hits a
                // unique key already present.
                return "INSERT OR REPLACE INTO `quiz_level_result` (`mistakes`,`level_id`,`time`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QuizScoreConfig value) {
                stmt.bindLong(1, value.getMistakes());
                stmt.bindLong(2, value.getLevelId());
                stmt.bindLong(3, value.getTime());
            }
        };
        // Deletes by idiom_id only; the object's other fields are not read.
        this.__deletionAdapterOfQuizConfig = new EntityDeletionOrUpdateAdapter<QuizConfig>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `quiz_idiom` WHERE `idiom_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QuizConfig value) {
                if (value.getIdiomId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getIdiomId());
                }
            }
        };
        // The WHERE clause takes a fifth placeholder filled with the same id as the first, so the
        // row is located by its own id and the id is never changed by this update.
        this.__updateAdapterOfQuizConfig = new EntityDeletionOrUpdateAdapter<QuizConfig>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `quiz_idiom` SET `idiom_id` = ?,`idiom` = ?,`meaning` = ?,`level_id` = ? WHERE `idiom_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QuizConfig value) {
                // As with insertion, a null field is bound as SQL NULL, because bindString is only
                // called with non-null values.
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
                // The key for WHERE comes from the same getter as SET, so a null id makes both
                // placeholders NULL.
                if (value.getIdiomId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getIdiomId());
                }
            }
        };
    }

    // Kotlin suspend form: the Continuation receives the result, and the returned Object is what
    // the coroutine machinery uses. With true, Room runs the block as a transaction task.
    @Override
    public Object insertIdioms(final List<? extends QuizConfig> idioms,
                               Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // All rows of the list go in one transaction, so the list is written completely or
                // not at all. An empty list simply commits nothing.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfQuizConfig.insert(idioms);
                    // Only reached when every insert succeeded. On an exception the finally block
                    // ends the transaction without this mark, which rolls it back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Batch insert of level ids with the same all-or-nothing transaction pattern as insertIdioms.
    @Override
    public Object insertLevels(final List<? extends QuizProgressConfig> levels,
                               Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfQuizProgressConfig.insert(levels);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Reads every row of quiz_level_view as a plain query (false) and returns one view object per
    // row in cursor order.
    @Override
    public Object getLevelViews(Continuation<? super List<QuizLevelView>> continuation) {
        final String _sql = "SELECT * FROM quiz_level_view";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.execute(__db, false, new Callable<List<QuizLevelView>>() {
            @Override
            public List<QuizLevelView> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name before the loop. A missing column
                    // makes this throw instead of yielding misread values.
                    final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "level_id");
                    final int _cursorIndexOfIdiomCount = CursorUtil.getColumnIndexOrThrow(_cursor, "idiomCount");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfMistake = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakes");
                    // Sized from the row count; no rows gives an empty list.
                    final List<QuizLevelView> _result = new ArrayList<QuizLevelView>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final QuizLevelView _item;
                        final int _tmpIdiomCount;
                        _tmpIdiomCount = _cursor.getInt(_cursorIndexOfIdiomCount);
                        final Integer _tmpTime;
                        // time and mistakes are both nullable and checked separately. A row with
                        // time 60 and NULL mistakes becomes time 60 and mistakes null, not 0.
                        if (_cursor.isNull(_cursorIndexOfTime)) {
                            _tmpTime = null;
                        } else {
                            _tmpTime = _cursor.getInt(_cursorIndexOfTime);
                        }
                        final Integer _tmpMistake;
                        if (_cursor.isNull(_cursorIndexOfMistake)) {
                            _tmpMistake = null;
                        } else {
                            _tmpMistake = _cursor.getInt(_cursorIndexOfMistake);
                        }
                        final QuizProgressConfig _tmpLevel;
                        // The level object is created only when level_id is present; a NULL
                        // level_id yields a null level on the view.
                        if (!(_cursor.isNull(_cursorIndexOfLevelId))) {
                            _tmpLevel = new QuizProgressConfig();
                            final int _tmpLevelId;
                            _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
                            _tmpLevel.setLevelId(_tmpLevelId);
                        } else {
                            _tmpLevel = null;
                        }
                        // Constructor argument order is level, idiom count, time, then mistakes,
                        // which differs from the order the columns are looked up.
                        _item = new QuizLevelView(_tmpLevel,_tmpIdiomCount,_tmpTime,_tmpMistake);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the pooled statement is released, and both
                    // happen even when mapping throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // The level id is bound when the method is called, before Room schedules the query, so each
    // call reads the rows of that one level.
    @Override
    public Object getIdiomsByLevel(final int levelId,
                                   Continuation<? super List<QuizConfig>> continuation) {
        final String _sql = "SELECT * FROM quiz_idiom WHERE level_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, levelId);
        return CoroutinesRoom.execute(__db, false, new Callable<List<QuizConfig>>() {
            @Override
            public List<QuizConfig> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfIdiomId = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom_id");
                    final int _cursorIndexOfIdiom = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom");
                    final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
                    final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "level_id");
                    final List<QuizConfig> _result = new ArrayList<QuizConfig>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final QuizConfig _item;
                        _item = new QuizConfig();
                        final String _tmpIdiomId;
                        // getString gives null for a NULL column, so null ids, idioms or meanings
                        // are kept as null in the object.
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

    // Runs on the calling thread and blocks until the write ends.
    @Override
    public void insertResult(QuizScoreConfig result) {
        // Throws when called from inside a suspending Room transaction, before the blocking
        // transaction below is started.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // One result per transaction: if the insert throws, the missing success mark makes
            // endTransaction roll it back.
            this.__insertionAdapterOfQuizScoreConfig.insert(result);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    // Returns every quiz idiom with no filter, mapped the same way as getIdiomsByLevel. An empty
    // table yields an empty list.
    @Override
    public Object getAllIdioms(Continuation<? super List<QuizConfig>> continuation) {
        final String _sql = "SELECT * FROM quiz_idiom";
        // No placeholders, so the statement is acquired with zero arguments and nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.execute(__db, false, new Callable<List<QuizConfig>>() {
            @Override
            public List<QuizConfig> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfIdiomId = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom_id");
                    final int _cursorIndexOfIdiom = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom");
                    final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
                    final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "level_id");
                    final List<QuizConfig> _result = new ArrayList<QuizConfig>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final QuizConfig _item;
                        _item = new QuizConfig();
                        final String _tmpIdiomId;
                        // NULL string columns come back as null and are stored unchanged; level_id
                        // is read as a primitive int.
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
                    // Closing the cursor and releasing the statement in finally frees both even
                    // when a column lookup throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
