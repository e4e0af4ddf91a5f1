package storage.dao

import app.courses.model.CourseItem
import app.courses.model.FinalTestResults

/**
 * Courses. Adds flush through Flushable.
 */
interface SettingsDao : Flushable {
    /** Every course with its lessons and state. */
    suspend fun getSessions(): List<CourseItem>

    /** Courses opened at least once. */
    suspend fun getRecent(): List<CourseItem>

    /** One course with its lessons. */
    suspend fun findLatest(courseId: String): CourseItem

    /**
     * The final-test result of the course, null when the test was never taken.
     */
    suspend fun findSettings(courseId: String): FinalTestResults?

    /** One course with its lessons and their progress. */
    suspend fun findSession(courseId: String): CourseItem

    /** Stores now as the course's last open time. */
    suspend fun removeByKey(courseId: String)

    /** Stores a final-test result (the best one is kept) and counts the attempt. */
    suspend fun updateRange(courseId: String, mistakes: Int, result: Int)

    /**
     * The number of new courses.
     */
    suspend fun countRows(): Int
}
