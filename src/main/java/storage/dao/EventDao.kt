package storage.dao

import app.courses.model.IdiomItem
import app.courses.model.IdiomLearningRate
import java.util.Date

/**
 * Learning rates and favourites of idioms (course idioms: TaskDao, journey idioms: SyncDao).
 */
interface EventDao {
    /** Every stored learning rate. */
    suspend fun getAllEvents(): List<IdiomLearningRate>

    /** Favourite idioms. */
    suspend fun getPending(): List<IdiomItem>

    /** Idioms being learned ("my idioms": learning rate above 0). */
    suspend fun getFailed(): List<IdiomItem>

    /** Marks the idiom as favourite or not. */
    suspend fun updateEnabled(id: String, isFavorite: Boolean)

    /** Adds delta to the idiom's learning rate (capped at 4) and repeat count. */
    suspend fun purgeBefore(id: String, timestamp: Date, delta: Int)

    /** Writes back learning rates of idioms that already have one. */
    suspend fun insertAll(stats: List<IdiomLearningRate>)
}
