package com.jalnenex.idioms.database.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import core.Unit;

import exercise.ExerciseVariant;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for the `exercise_variant` table. In each write below, the binding order must match the
 * column order in that write's SQL string.
 */
public final class ExerciseVariantDaoImpl implements FavoriteIdiomDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ExerciseVariant> __insertionAdapterOfExerciseVariant;

  private final EntityDeletionOrUpdateAdapter<ExerciseVariant> __deletionAdapterOfExerciseVariant;

  private final EntityDeletionOrUpdateAdapter<ExerciseVariant> __updateAdapterOfExerciseVariant;

  public ExerciseVariantDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExerciseVariant = new EntityInsertionAdapter<ExerciseVariant>(__db) {
      @Override
      public String d() {
        // A row whose `id` already exists is replaced rather than rejected, so insertAll also
        // overwrites variants already stored under the same id.
        return "INSERT OR REPLACE INTO `exercise_variant` (`id`,`variant`,`exercise_id`,`order`) VALUES (?,?,?,?)";
      }

      @Override
      public void g(final SupportSQLiteStatement statement, final ExerciseVariant entity) {
        if (entity.b() == null) {
          statement.s0(1);
        } else {
          statement.t(1, entity.b());
        }
        if (entity.d() == null) {
          statement.s0(2);
        } else {
          statement.t(2, entity.d());
        }
        if (entity.a() == null) {
          statement.s0(3);
        } else {
          statement.t(3, entity.a());
        }
        // Position 4 is bound without a null branch, unlike the three text columns before it.
        statement.R(4, entity.c());
      }
    };
    this.__deletionAdapterOfExerciseVariant = new EntityDeletionOrUpdateAdapter<ExerciseVariant>(__db) {
      @Override
      public String d() {
        return "DELETE FROM `exercise_variant` WHERE `id` = ?";
      }

      @Override
      public void g(final SupportSQLiteStatement statement, final ExerciseVariant entity) {
        if (entity.b() == null) {
          statement.s0(1);
        } else {
          statement.t(1, entity.b());
        }
      }
    };
    this.__updateAdapterOfExerciseVariant = new EntityDeletionOrUpdateAdapter<ExerciseVariant>(__db) {
      @Override
      public String d() {
        // OR REPLACE means that if the new values clash with another row on a unique key, that
        // other row is removed instead of the update failing.
        return "UPDATE OR REPLACE `exercise_variant` SET `id` = ?,`variant` = ?,`exercise_id` = ?,`order` = ? WHERE `id` = ?";
      }

      @Override
      public void g(final SupportSQLiteStatement statement, final ExerciseVariant entity) {
        if (entity.b() == null) {
          statement.s0(1);
        } else {
          statement.t(1, entity.b());
        }
        if (entity.d() == null) {
          statement.s0(2);
        } else {
          statement.t(2, entity.d());
        }
        if (entity.a() == null) {
          statement.s0(3);
        } else {
          statement.t(3, entity.a());
        }
        statement.R(4, entity.c());
        // Position 5 is the WHERE `id` and takes the same value as position 1, so the row is
        // matched and rewritten under its own id.
        if (entity.b() == null) {
          statement.s0(5);
        } else {
          statement.t(5, entity.b());
        }
      }
    };
  }

  @Override
  public Object insertAll(final List<? extends ExerciseVariant> entities,
      final Continuation<? super Unit> $completion) {
    // true runs the callable inside a transaction. The returned Object follows the suspend
    // convention: it is either the result or a suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.c();
        try {
          __insertionAdapterOfExerciseVariant.h(entities);
          __db.v();
          return Unit.INSTANCE;
        } finally {
          // Reached whether or not the batch throws. v() on the line before is reached only after
          // every entity in the list was handled.
          __db.g();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final List<? extends ExerciseVariant> entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.c();
        try {
          __deletionAdapterOfExerciseVariant.i(entities);
          __db.v();
          return Unit.INSTANCE;
        } finally {
          __db.g();
        }
      }
    }, $completion);
  }

  @Override
  public void deleteByExerciseIds(final List<String> exerciseIds) {
    __db.b();
    // Builds "IN (?,?,...)" with one placeholder per id
    final StringBuilder _stringBuilder = StringUtil.b();
    _stringBuilder.append("DELETE FROM exercise_variant WHERE exercise_id IN (");
    StringUtil.a(_stringBuilder, exerciseIds.size());
    _stringBuilder.append(")");
    // The SQL is rebuilt on every call because its placeholder count depends on the list size.
    // With 3 ids, the values bind at positions 1, 2 and 3.
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.d(_sql);
    int _argIndex = 1;
    for (String _item : exerciseIds) {
      if (_item == null) {
        _stmt.s0(_argIndex);
      } else {
        _stmt.t(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.c();
    try {
      _stmt.w();
      __db.v();
    } finally {
      __db.g();
    }
  }
}
