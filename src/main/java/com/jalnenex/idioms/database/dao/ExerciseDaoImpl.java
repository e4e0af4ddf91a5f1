/*
 * Reads and writes idiom_exercise rows for Room and loads each exercise's exercise_variant rows
 * alongside it. The constructor builds three statement adapters (insert-or-replace, delete by id
 * and update-or-replace by id), each binding an IdiomExercise's fields by position. insert and
 * delete are suspending calls run by CoroutinesRoom, each in one transaction over the whole list.
 * getTags selects the exercises of one idiom and gathers their ids into a map of empty lists.
 * loadVariants then fills those lists from exercise_variant in batches of at most 999 ids, and
 * getTags pairs each exercise with its list as an IdiomTag.
 */
package com.jalnenex.idioms.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import exerciseentity.ExerciseVariant;
import exerciseentity.IdiomExercise;
import exerciseentity.IdiomTag;

public final class ExerciseDaoImpl implements ExerciseDao {
    /**
     * Shared by every adapter and query here; all transactions begin and end on it.
     */
    private final RoomDatabase database;

    private final EntityInsertionAdapter<IdiomExercise> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<IdiomExercise> deleteAdapter;

    private final EntityDeletionOrUpdateAdapter<IdiomExercise> updateAdapter;

    public ExerciseDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<IdiomExercise>(database) {
            @Override
            public String createQuery() {
                // A row that conflicts with an existing one on a uniqueness constraint is deleted
                // and replaced rather than failing the insert.
                return "INSERT OR REPLACE INTO `idiom_exercise` (`id`,`idiom_id`,`question`,`exercise_type`,`order`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final IdiomExercise entity) {
                // Each nullable string column binds SQL NULL for a null getter; order is an int
                // and is always bound.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getIdiomId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getIdiomId());
                }
                if (entity.getQuestion() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getQuestion());
                }
                if (entity.getExerciseType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getExerciseType());
                }
                statement.bindLong(5, entity.getOrder());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<IdiomExercise>(database) {
            @Override
            public String createQuery() {
                // Only the id is bound, so rows match on id alone and the entity's other fields
                // are ignored.
                return "DELETE FROM `idiom_exercise` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final IdiomExercise entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<IdiomExercise>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `idiom_exercise` SET `id` = ?,`idiom_id` = ?,`question` = ?,`exercise_type` = ?,`order` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final IdiomExercise entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getIdiomId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getIdiomId());
                }
                if (entity.getQuestion() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getQuestion());
                }
                if (entity.getExerciseType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getExerciseType());
                }
                statement.bindLong(5, entity.getOrder());
                // Parameter 6 feeds the WHERE clause with the same getId() as parameter 1, so the
                // row updated is the one already holding the entity's id; an entity whose id is
                // null matches nothing because id = NULL is never true.
                if (entity.getId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getId());
                }
            }
        };
    }

    @Override
    public Object insert(final List<? extends IdiomExercise> entries,
            final Continuation<? super Unit> continuation) {
        // The true flag marks the work as transactional for CoroutinesRoom; the callable still
        // opens and closes its own transaction around the batch.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // endTransaction() sits in finally, so it runs even if a row throws.
                // setTransactionSuccessful() is reached only after every entry has gone through.
                database.beginTransaction();
                try {
                    // An empty list inserts nothing, and the empty transaction still commits.
                    insertionAdapter.insert(entries);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final List<? extends IdiomExercise> entries,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same ordering as insert: setTransactionSuccessful() only after all entries
                // succeed, and endTransaction() always.
                database.beginTransaction();
                try {
                    // Deletes each entry by id; an entry with no matching row changes nothing and
                    // does not fail the batch.
                    deleteAdapter.handleMultiple(entries);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getTags(final String idiomId,
            final Continuation<? super List<IdiomTag>> continuation) {
        final String _sql = "SELECT * FROM idiom_exercise WHERE idiom_id=?";
        // Acquired and bound here on the caller's thread, then released in the callable's finally
        // after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // With a null idiomId the placeholder binds NULL, and idiom_id = NULL matches no row, so
        // the result is an empty list.
        if (idiomId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, idiomId);
        }
        return CoroutinesRoom.execute(database, true, new Callable<List<IdiomTag>>() {
            @Override
            public List<IdiomTag> call() throws Exception {
        // One transaction spans the exercise query and the variant queries in loadVariants, so
        // both read the same data.
        database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfIdiomId = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom_id");
                final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                final int _cursorIndexOfExerciseType = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_type");
                final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                // Maps each exercise id to the list that loadVariants will fill.
                final ArrayMap<String, ArrayList<ExerciseVariant>> _collectionVariants = new ArrayMap<String, ArrayList<ExerciseVariant>>();
                // The first pass only collects ids; two rows with the same id share one list
                // because the second lookup finds the first one's entry.
                while (_cursor.moveToNext()) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                    ArrayList<ExerciseVariant> _tmpVariantsCollection = _collectionVariants.get(_tmpKey);
                    if (_tmpVariantsCollection == null) {
                        _tmpVariantsCollection = new ArrayList<ExerciseVariant>();
                        _collectionVariants.put(_tmpKey, _tmpVariantsCollection);
                    }
                }
                // Rewinds to before the first row so that the second pass starts again at row 0.
                _cursor.moveToPosition(-1);
                // Fills the lists in place, so the entries the second pass looks up already hold
                // their variants.
                loadVariants(_collectionVariants);
                final List<IdiomTag> _result = new ArrayList<IdiomTag>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final IdiomExercise _tmpIdiomExercise;
                    // A row whose five columns are all NULL maps to a null exercise, which is
                    // still paired with a variant list.
                    if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdiomId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfExerciseType) && _cursor.isNull(_cursorIndexOfOrder)) {
                        _tmpIdiomExercise = null;
                    } else {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpIdiomId;
                        _tmpIdiomId = _cursor.getString(_cursorIndexOfIdiomId);
                        final String _tmpQuestion;
                        _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
                        final String _tmpExerciseType;
                        _tmpExerciseType = _cursor.getString(_cursorIndexOfExerciseType);
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        _tmpIdiomExercise = new IdiomExercise(_tmpId,_tmpIdiomId,_tmpQuestion,_tmpExerciseType,_tmpOrder);
                    }
                    ArrayList<ExerciseVariant> _tmpVariantsCollection_1 = null;
                    final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                    _tmpVariantsCollection_1 = _collectionVariants.get(_tmpKey_1);
                    // Falls back to a fresh empty list if the id has no entry, so every IdiomTag
                    // gets a non-null list.
                    if (_tmpVariantsCollection_1 == null) {
                        _tmpVariantsCollection_1 = new ArrayList<ExerciseVariant>();
                    }
                    IdiomTag _item;
                    // For rows with ids a and b where only a has two variants, the result is
                    // [IdiomTag(a, two variants), IdiomTag(b, empty list)] in cursor order.
                    _item = new IdiomTag(_tmpIdiomExercise,_tmpVariantsCollection_1);
                    _result.add(_item);
                }
                // Runs only after all rows are mapped. The cursor and statement close in the inner
                // finally before endTransaction() runs in the outer one.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            // If anything above threw, setTransactionSuccessful was never reached and this rolls
            // the transaction back.
            database.endTransaction();
        }
            }
        }, continuation);
    }

    /**
     * Appends to each list in map the exercise_variant rows whose exercise_id equals that list's
     * key; it returns nothing and works only by changing the lists.
     */
    private void loadVariants(final ArrayMap<String, ArrayList<ExerciseVariant>> map) {
        final Set<String> __mapKeySet = map.keySet();
        // With no keys no query is made, so an empty IN () clause is never built.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Keeps each query within SQLite's usual limit of 999 bound parameters. With 2500 keys the
        // loop recurses on chunks of 999, 999 and then the 502 left over; the chunk maps hold the
        // caller's own list objects, so filling them fills map.
        if (map.size() > 999) {
            ArrayMap<String, ArrayList<ExerciseVariant>> _tmpInnerMap = new ArrayMap<String, ArrayList<ExerciseVariant>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int __limit = map.size();
            while (_mapIndex < __limit) {
                _tmpInnerMap.put(map.keyAt(_mapIndex), map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadVariants(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<ExerciseVariant>>(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the final partial chunk; this is skipped when the key count is an exact
            // multiple of 999.
            if (_tmpIndex > 0) {
                loadVariants(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`variant`,`exercise_id`,`order` FROM `exercise_variant` WHERE `exercise_id` IN (");
        final int _inputSize = __mapKeySet.size();
        // Writes one comma-separated placeholder per key, so 3 keys give IN (?,?,?), and the
        // argument count matches that number.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds the keys in key-set iteration order to positions 1 to n; a null key binds NULL,
        // which matches no row.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Opens no transaction of its own; when called from getTags it runs inside that method's
        // transaction.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "exercise_id");
            // Without an exercise_id column no row can be assigned to a list, so the method
            // returns and the finally still closes the cursor.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfVariant = CursorUtil.getColumnIndex(_cursor, "variant");
            final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndex(_cursor, "exercise_id");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndex(_cursor, "order");
            // No ORDER BY is given, so each list receives its variants in whatever order SQLite
            // returns them.
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                final ArrayList<ExerciseVariant> _tmpRelation = map.get(_tmpKey);
                // Rows whose exercise_id is not a key of this map are skipped.
                if (_tmpRelation != null) {
                    final ExerciseVariant _item_1;
                    final String _tmpVariant;
                    // Absent columns fall back to null strings and an order of 0; the id is set
                    // through setId only when its column exists.
                    if (_cursorIndexOfVariant == -1) {
                        _tmpVariant = null;
                    } else {
                        _tmpVariant = _cursor.getString(_cursorIndexOfVariant);
                    }
                    final String _tmpExerciseId;
                    if (_cursorIndexOfExerciseId == -1) {
                        _tmpExerciseId = null;
                    } else {
                        _tmpExerciseId = _cursor.getString(_cursorIndexOfExerciseId);
                    }
                    final int _tmpOrder;
                    if (_cursorIndexOfOrder == -1) {
                        _tmpOrder = 0;
                    } else {
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                    }
                    _item_1 = new ExerciseVariant(_tmpVariant,_tmpExerciseId,_tmpOrder);
                    if (_cursorIndexOfId != -1) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _item_1.setId(_tmpId);
                    }
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
