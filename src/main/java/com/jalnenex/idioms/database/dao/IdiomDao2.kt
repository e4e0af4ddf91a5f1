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

@Dao
interface IdiomDao2: IdiomDao<IdiomDbo> {

    @Query("SELECT * FROM idioms")
    suspend fun getAll(): List<IdiomLearningRateDbo>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM idioms WHERE idiom_id = :id")
    suspend fun getById(id: String): IdiomLearningRateDbo?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(item: IdiomLearningRateDbo): Long

    /**
     * The default conflict strategy aborts, so one duplicate key fails the whole list.
     */
    @Insert
    suspend fun insertAll(items: List<IdiomLearningRateDbo>)

    @Update
    suspend fun update(item: IdiomLearningRateDbo)

    @Update(entity = FavoriteIdiomDbo::class)
    suspend fun updateProgress(progress: FavoriteIdiomDbo)

    @Delete(entity = IdiomLearningRateDbo::class)
    suspend fun delete(item: IdiomLearningRateDbo)

    @Query("DELETE FROM idioms WHERE idiom_id = :id")
    suspend fun deleteById(id: String)

    // Inserts the item, or updates the existing row when the insert was skipped
    @Transaction
    suspend fun insertIfAbsent(item: IdiomLearningRateDbo) {
        // IGNORE makes a key conflict return -1 instead of throwing.
        val insertId = insert(item)
        if (insertId == -1L) update(item)
    }

    /**
     * Blanks the text columns of every row with this name; the rows and their ids stay.
     */
    @Query("UPDATE idioms SET name = '', categories = '', tags = '', meanings = '', examples = '' WHERE name = :name")
    suspend fun updateByName(name: String)
}
