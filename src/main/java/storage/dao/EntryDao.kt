package storage.dao

import app.courses.model.Lesson
import app.courses.model.LessonItem

/**
 * Lessons of the courses.
 */
interface EntryDao {
    /** Counts one more run of the lesson. */
    suspend fun delete(lessonId: String)

    /**
     * The lessons of a course (LessonItem), followed by its FinalTestItem.
     */
    suspend fun getEntries(courseId: String): List<Lesson>

    /** Stores the lesson's stars when better than the stored ones. */
    suspend fun setRetryCount(lessonId: String, starsCount: Int)

    suspend fun findOne(lessonId: String): LessonItem
}
