package com.jalnenex.idioms.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.data.idiom.FavoriteIdiomDbo
import app.data.idiom.IdiomDbo
import app.data.idiom.IdiomLearningRateDbo

/**
 * Learning rates and favourites of idioms, shared by the course (IdiomDao3) and journey
 * (ContentDao) DAOs. The SQL below is what IdiomDaoImpl and IdiomDaoImpl2 run.
 */
@Dao
interface IdiomDao2: IdiomDao<IdiomDbo> {

    @Query("SELECT * FROM idiom_learning_rate")
    suspend fun getAll(): List<IdiomLearningRateDbo>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM idiom_learning_rate WHERE idiom_id=?")
    suspend fun getById(id: String): IdiomLearningRateDbo?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(item: IdiomLearningRateDbo): Long

    /**
     * Despite the name, an @Update of every row: rows whose idiom_id is not stored yet are not added.
     */
    @Update
    suspend fun insertAll(items: List<IdiomLearningRateDbo>)

    @Insert(entity = FavoriteIdiomDbo::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateProgress(progress: FavoriteIdiomDbo)

    @Delete(entity = IdiomLearningRateDbo::class)
    suspend fun delete(item: IdiomLearningRateDbo)

    @Query("DELETE FROM favorite_idiom WHERE idiom_id=?")
    suspend fun deleteById(id: String)

    /**
     * Despite the name, removes the learning-rate row of this idiom.
     */
    @Query("DELETE FROM idiom_learning_rate WHERE idiom_id=?")
    suspend fun updateByName(id: String)

    // Inserts the item, or updates the existing row when the insert was skipped
    @Transaction
    suspend fun update(item: IdiomLearningRateDbo) {
        // IGNORE makes a key conflict return -1 instead of throwing.
        val insertId = insert(item)
        if (insertId == -1L) insertAll(listOf(item))
    }
}
