/*
 * Stores ExerciseVariant records in the exercise_variant table through Room. The constructor
 * builds an insert, a delete and an update adapter that all share one RoomDatabase, and the
 * methods run those adapters or a statement built per call. insert and delete are suspending calls
 * that hand a whole list to CoroutinesRoom.execute and wrap it in one transaction, so a throw
 * partway through commits none of that list. deleteByExerciseIds blocks its thread and removes
 * every variant whose exercise_id is in the given list.
 */
package com.jalnenex.idioms.database.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import exerciseentity.ExerciseVariant;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ExerciseVariantDaoImpl implements FavoriteIdiomDao {
  /**
   * Shared by all three adapters and every method, so the transactions begun on it are the ones
   * the adapters' statements run inside.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ExerciseVariant> __insertionAdapterOfExerciseVariant;

  private final EntityDeletionOrUpdateAdapter<ExerciseVariant> __deletionAdapterOfExerciseVariant;

  private final EntityDeletionOrUpdateAdapter<ExerciseVariant> __updateAdapterOfExerciseVariant;

  public ExerciseVariantDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExerciseVariant = new EntityInsertionAdapter<ExerciseVariant>(__db) {
      @Override
      public String createQuery() {
        // A row whose `id` already exists is replaced rather than rejected, so insert also
        // overwrites variants already stored under the same id.
        return "INSERT OR REPLACE INTO `exercise_variant` (`id`,`variant`,`exercise_id`,`order`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ExerciseVariant entity) {
        // Each nullable string goes through bindNull when absent and through bindString only when
        // present; positions 1 to 3 follow the column list in the query.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getVariant() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVariant());
        }
        if (entity.getExerciseId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getExerciseId());
        }
        // order is a primitive read with no null check, so column 4 always receives a number.
        statement.bindLong(4, entity.getOrder());
      }
    };
    this.__deletionAdapterOfExerciseVariant = new EntityDeletionOrUpdateAdapter<ExerciseVariant>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone; the entity's other fields play no part in the delete.
        return "DELETE FROM `exercise_variant` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ExerciseVariant entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfExerciseVariant = new EntityDeletionOrUpdateAdapter<ExerciseVariant>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets SQLite remove another row that the new values would clash with under a
        // uniqueness constraint, instead of failing the update.
        return "UPDATE OR REPLACE `exercise_variant` SET `id` = ?,`variant` = ?,`exercise_id` = ?,`order` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ExerciseVariant entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getVariant() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVariant());
        }
        if (entity.getExerciseId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getExerciseId());
        }
        statement.bindLong(4, entity.getOrder());
        // Position 5 is the WHERE key and takes the same getId() as position 1, so the statement
        // rewrites the row in place and cannot move it to a new id.
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getId());
        }
      }
    };
  }

  /**
   * Returns Object as the Java side of a suspending function; the Unit result reaches the caller
   * through $completion.
   */
  @Override
  public Object insert(final List<? extends ExerciseVariant> entities,
      final Continuation<? super Unit> $completion) {
    // The true argument tells CoroutinesRoom.execute that the callable is a write made inside a
    // transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfExerciseVariant.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Reached whether or not the batch throws. setTransactionSuccessful() on the line before is reached only after
          // every entity in the list was handled.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<? extends ExerciseVariant> entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the id delete once per entity; an entity whose id matches no row
          // changes nothing and raises no error.
          __deletionAdapterOfExerciseVariant.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void deleteByExerciseIds(final List<String> exerciseIds) {
    // Room's guard against running this blocking call from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Builds "IN (?,?,...)" with one placeholder per id
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM exercise_variant WHERE exercise_id IN (");
    // For the ids e1, e2 and e3 this appends "?,?,?", giving "... IN (?,?,?)"; an empty list
    // leaves the parentheses empty.
    StringUtil.appendPlaceholders(_stringBuilder, exerciseIds.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Placeholders are 1-based and bound in list order; a null id binds NULL, which matches no row
    // because NULL never compares equal inside IN.
    int _argIndex = 1;
    for (String _item : exerciseIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only the execution runs in the transaction; compiling and binding happen before it begins.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
