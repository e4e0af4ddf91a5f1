package storage.dao

import app.courses.model.IdiomItem

/**
 * Course idioms. Inherits all EventDao operations; the lookups added here return IdiomItem.
 */
interface TaskDao : EventDao {
    suspend fun findFirst(id: String): IdiomItem

    suspend fun findByIds(ids: List<String>): List<IdiomItem>

    /** Every course idiom. */
    suspend fun getActive(): List<IdiomItem>

    /** Idioms of one lesson. */
    suspend fun findByTag(lessonId: String): List<IdiomItem>

    /** Idioms of one course. */
    suspend fun findByType(courseId: String): List<IdiomItem>
}
