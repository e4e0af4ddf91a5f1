package com.jalnenex.idioms.database.dao;

import android.database.Cursor;

import androidx.room.p_2;

import f9.b0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import exerciseentity.ExerciseVariant;
import exerciseentity.IdiomExercise;
import exerciseentity.IdiomTag;

/**
 * Reads and writes idiom_exercise and loads each exercise's rows from exercise_variant by exercise
 * id.
 */
public final class ExerciseDaoImpl implements ExerciseDao {
    private final androidx.room.l_2 database;

    private final androidx.room.e_2<IdiomExercise> insertionAdapter;

    private final androidx.room.d_2<IdiomExercise> deleteAdapter;

    private final androidx.room.d_2<IdiomExercise> updateAdapter;

    public ExerciseDaoImpl(final androidx.room.l_2 database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.e_2<IdiomExercise>(database) {
            @Override
            public String d() {
                // With OR REPLACE, a conflicting row is replaced instead of the insert failing.
                return "INSERT OR REPLACE INTO `idiom_exercise` (`id`,`idiom_id`,`question`,`exercise_type`,`order`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void g(final androidx.sqlite.db.f_2 statement, final IdiomExercise entity) {
                // Null strings bind as SQL NULL. Indices 1 to 5 follow the column order in the
                // INSERT text, so changing one means changing the other.
                if (entity.getId() == null) {
                    statement.s0(1);
                } else {
                    statement.t(1, entity.getId());
                }
                if (entity.getIdiomId() == null) {
                    statement.s0(2);
                } else {
                    statement.t(2, entity.getIdiomId());
                }
                if (entity.getQuestion() == null) {
                    statement.s0(3);
                } else {
                    statement.t(3, entity.getQuestion());
                }
                if (entity.getExerciseType() == null) {
                    statement.s0(4);
                } else {
                    statement.t(4, entity.getExerciseType());
                }
                statement.R(5, entity.getOrder());
            }
        };
        this.deleteAdapter = new androidx.room.d_2<IdiomExercise>(database) {
            @Override
            public String d() {
                // Deletes by id only; the other fields of the entity play no part.
                return "DELETE FROM `idiom_exercise` WHERE `id` = ?";
            }

            @Override
            public void g(final androidx.sqlite.db.f_2 statement, final IdiomExercise entity) {
                // A null id binds NULL, and `id` = NULL matches no row, so such an entity deletes
                // nothing.
                if (entity.getId() == null) {
                    statement.s0(1);
                } else {
                    statement.t(1, entity.getId());
                }
            }
        };
        this.updateAdapter = new androidx.room.d_2<IdiomExercise>(database) {
            @Override
            public String d() {
                // Parameter 6 is the WHERE id. It is bound from the same getId() as parameter 1,
                // so an update never changes a row's id.
                return "UPDATE OR REPLACE `idiom_exercise` SET `id` = ?,`idiom_id` = ?,`question` = ?,`exercise_type` = ?,`order` = ? WHERE `id` = ?";
            }

            @Override
            public void g(final androidx.sqlite.db.f_2 statement, final IdiomExercise entity) {
                if (entity.getId() == null) {
                    statement.s0(1);
                } else {
                    statement.t(1, entity.getId());
                }
                if (entity.getIdiomId() == null) {
                    statement.s0(2);
                } else {
                    statement.t(2, entity.getIdiomId());
                }
                if (entity.getQuestion() == null) {
                    statement.s0(3);
                } else {
                    statement.t(3, entity.getQuestion());
                }
                if (entity.getExerciseType() == null) {
                    statement.s0(4);
                } else {
                    statement.t(4, entity.getExerciseType());
                }
                statement.R(5, entity.getOrder());
                if (entity.getId() == null) {
                    statement.s0(6);
                } else {
                    statement.t(6, entity.getId());
                }
            }
        };
    }

    @Override
    public Object insert(final List<? extends IdiomExercise> entries,
            final kotlin.coroutines.d_2<? super b0_2> continuation) {
        return androidx.room.a_2.a(database, true, new Callable<b0_2>() {
            @Override
            public b0_2 call() throws Exception {
                // g() sits in finally, so it runs even if a row throws. v() is reached only after
                // every entry has gone through.
                database.c();
                try {
                    insertionAdapter.h(entries);
                    database.v();
                    return b0_2.a;
                } finally {
                    database.g();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final List<? extends IdiomExercise> entries,
            final kotlin.coroutines.d_2<? super b0_2> continuation) {
        return androidx.room.a_2.a(database, true, new Callable<b0_2>() {
            @Override
            public b0_2 call() throws Exception {
                // Same ordering as insert: v() only after all entries succeed, and g() always.
                database.c();
                try {
                    deleteAdapter.i(entries);
                    database.v();
                    return b0_2.a;
                } finally {
                    database.g();
                }
            }
        }, continuation);
    }

    @Override
    public List<IdiomTag> getExercisesForIdiom(final String idiomId) {
        // A null idiomId binds NULL, and idiom_id=NULL matches no row, so the result is an empty
        // list.
        final String _sql = "SELECT * FROM idiom_exercise WHERE idiom_id=?";
        final p_2 _statement = p_2.c(_sql, 1);
        int _argIndex = 1;
        if (idiomId == null) {
            _statement.s0(_argIndex);
        } else {
            _statement.t(_argIndex, idiomId);
        }
        database.b();
        database.c();
        try {
            final Cursor _cursor = androidx.room.util.c_2.b(database, _statement, true, null);
            try {
                final int _cursorIndexOfId = androidx.room.util.b_2.c(_cursor, "id");
                final int _cursorIndexOfIdiomId = androidx.room.util.b_2.c(_cursor, "idiom_id");
                final int _cursorIndexOfQuestion = androidx.room.util.b_2.c(_cursor, "question");
                final int _cursorIndexOfExerciseType = androidx.room.util.b_2.c(_cursor, "exercise_type");
                final int _cursorIndexOfOrder = androidx.room.util.b_2.c(_cursor, "order");
                // First pass creates one empty list per distinct exercise id. This lets
                // loadVariants fetch all variants in batched IN queries instead of one query per
                // row.
                final androidx.collection.a_2<String, ArrayList<ExerciseVariant>> _collectionVariants = new androidx.collection.a_2<String, ArrayList<ExerciseVariant>>();
                while (_cursor.moveToNext()) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                    ArrayList<ExerciseVariant> _tmpVariantsCollection = _collectionVariants.get(_tmpKey);
                    if (_tmpVariantsCollection == null) {
                        _tmpVariantsCollection = new ArrayList<ExerciseVariant>();
                        _collectionVariants.put(_tmpKey, _tmpVariantsCollection);
                    }
                }
                // Rewind so the second pass reads every row again from the start.
                _cursor.moveToPosition(-1);
                loadVariants(_collectionVariants);
                final List<IdiomTag> _result = new ArrayList<IdiomTag>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final IdiomExercise _tmpIdiomExercise;
                    // A row with every column NULL yields a null exercise. Its tag is still added
                    // to the result.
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
                    // Ensures every tag gets a non-null variant list.
                    if (_tmpVariantsCollection_1 == null) {
                        _tmpVariantsCollection_1 = new ArrayList<ExerciseVariant>();
                    }
                    IdiomTag _item;
                    _item = new IdiomTag(_tmpIdiomExercise,_tmpVariantsCollection_1);
                    _result.add(_item);
                }
                // Runs only after all rows are mapped. The cursor and statement close in the inner
                // finally before g() runs in the outer one.
                database.v();
                return _result;
            } finally {
                _cursor.close();
                _statement.f();
            }
        } finally {
            database.g();
        }
    }

    /**
     * Fills each list in map with the exercise_variant rows whose exercise_id equals that list's
     * key.
     */
    private void loadVariants(final androidx.collection.a_2<String, ArrayList<ExerciseVariant>> map) {
        final Set<String> __mapKeySet = map.keySet();
        // An empty map returns without running a query.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Each id is one bound parameter, and 999 is SQLite's long-standing default cap per
        // statement, so larger maps recurse in chunks. For example, 2,100 ids run as 999 + 999 +
        // 102.
        if (map.size() > 999) {
            androidx.collection.a_2<String, ArrayList<ExerciseVariant>> _tmpInnerMap = new androidx.collection.a_2<String, ArrayList<ExerciseVariant>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int __limit = map.size();
            while (_mapIndex < __limit) {
                _tmpInnerMap.put(map.j(_mapIndex), map.o(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadVariants(_tmpInnerMap);
                    _tmpInnerMap = new androidx.collection.a_2<String, ArrayList<ExerciseVariant>>(999);
                    _tmpIndex = 0;
                }
            }
            // Handles the ids left after the last full chunk of 999.
            if (_tmpIndex > 0) {
                loadVariants(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = androidx.room.util.e_2.b();
        _stringBuilder.append("SELECT `id`,`variant`,`exercise_id`,`order` FROM `exercise_variant` WHERE `exercise_id` IN (");
        final int _inputSize = __mapKeySet.size();
        androidx.room.util.e_2.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One argument per id. This count must match the placeholders appended above.
        final int _argCount = 0 + _inputSize;
        final p_2 _stmt = p_2.c(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.s0(_argIndex);
            } else {
                _stmt.t(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = androidx.room.util.c_2.b(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = androidx.room.util.b_2.b(_cursor, "exercise_id");
            // Without an exercise_id column no row can be matched, so every list stays empty.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = androidx.room.util.b_2.b(_cursor, "id");
            final int _cursorIndexOfVariant = androidx.room.util.b_2.b(_cursor, "variant");
            final int _cursorIndexOfExerciseId = androidx.room.util.b_2.b(_cursor, "exercise_id");
            final int _cursorIndexOfOrder = androidx.room.util.b_2.b(_cursor, "order");
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                final ArrayList<ExerciseVariant> _tmpRelation = map.get(_tmpKey);
                // Rows whose exercise_id is not one of the requested keys are skipped.
                if (_tmpRelation != null) {
                    final ExerciseVariant _item_1;
                    final String _tmpVariant;
                    // An index of -1 gives null here, and 0 for order below, instead of reading
                    // the cursor.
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
                    // The id is applied through setId because the constructor takes only variant,
                    // exercise id and order.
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
