/*
 * Adapts IdiomDao2 storage to the EventDao contract. Inserts and reads convert between domain
 * learning-rate objects and database records. Favorite flags and learning progress are written
 * through the same DAO.
 */
package com.jalnenex.idioms.data.repositories

import app.courses.model.IdiomLearningRate
import app.data.idiom.FavoriteIdiomDbo
import app.data.idiom.IdiomLearningRateDbo
import com.jalnenex.idioms.database.dao.IdiomDao2
import storage.dao.EventDao
import java.util.Date

abstract class CommonIdiomRepository(private val commonIdiomDao: IdiomDao2) : EventDao {

    override suspend fun insertAll(stats: List<IdiomLearningRate>) {
        commonIdiomDao.insertAll(stats.map { it.toEntity() })
    }

    override suspend fun getAllEvents(): List<IdiomLearningRate> {
        return commonIdiomDao.getAll().map { it.toLearningStats() }
    }

    override suspend fun updateEnabled(id: String, isFavorite: Boolean) {
        commonIdiomDao.updateProgress(FavoriteIdiomDbo(id, isFavorite))
    }

    // Learning rate is capped at 4; a missing record starts from zero.
    override suspend fun purgeBefore(id: String, timestamp: Date, delta: Int) {
        // When no record exists, a fresh one starts with zero rate and count and uses the given
        // timestamp for both dates, so the increment below works for idioms never seen before.
        val state = commonIdiomDao.getById(id) ?: IdiomLearningRateDbo(id, 0, 0, timestamp, timestamp)
        // Example: stored rate 3 and count 5 with delta 2 become rate 4 (min of 5 and 4) and count
        // 7. Only the rate is capped, and the repeat time is the current moment rather than
        // timestamp.
        val updated = state.copy(
            learningRate = minOf((state.learningRate ?: 0) + delta, 4),
            repeatCount = (state.repeatCount ?: 0) + delta,
            lastRepeatTimeStamp = Date()
        )
        commonIdiomDao.update(updated)
    }
}
