package storage.dao

import app.courses.model.IdiomItem
import app.courses.model.JourneyItem

/**
 * Journeys and their idioms: flush plus every EventDao operation.
 */
interface SyncDao : Flushable, EventDao {
    /** Every journey idiom. */
    suspend fun getAllEntries(): List<IdiomItem>

    /** Journeys in order, with result and lock state. */
    suspend fun getAllRecords(): List<JourneyItem>

    suspend fun findFirstByKey(id: String): IdiomItem

    suspend fun findByIdList(ids: List<String>): List<IdiomItem>

    /** One journey (result and state not computed). */
    suspend fun findOneByKey(key: String): JourneyItem

    /** Idioms of one journey. */
    suspend fun findByName(journeyId: String): List<IdiomItem>

    /** Counts one more run of the journey. */
    suspend fun deleteByKey(key: String)
}
