/*
 * Keeps per-lesson progress behind the EntryDao interface using LessonDao and CourseDao. Star
 * results are stored only as a best score, and course listings end with a final test entry built
 * from the lessons' stars and the course status.
 */
package com.jalnenex.idioms.data.repositories

import app.courses.model.FinalTestItem
import app.courses.model.Lesson
import app.courses.model.LessonItem
import app.db.model.CourseLessonOccurenceDbo
import app.db.model.LessonResultDbo
import com.jalnenex.idioms.database.dao.CourseDao
import com.jalnenex.idioms.database.dao.LessonDao
import storage.dao.EntryDao

class IdiomCoursesLessonRepository(
    private val lessonsDao: LessonDao,
    private val courseDao: CourseDao,
) : EntryDao {

    override suspend fun setRetryCount(lessonId: String, starsCount: Int) {
        val previousLessonResult = lessonsDao.getLessonResult(lessonId)
        // Keeps the best score: with 2 stored, a 2 is ignored and a 3 is written; with nothing
        // stored, 0 is ignored.
        if (starsCount <= (previousLessonResult?.starsCount ?: 0)) return
        lessonsDao.insertLessonResult(LessonResultDbo(lessonId, starsCount))
    }

    // Increments the stored occurrence count of the lesson, starting from 0.
    override suspend fun delete(lessonId: String) {
        val lesson = lessonsDao.getOccurrence(lessonId) ?: CourseLessonOccurenceDbo(lessonId, 0)
        lessonsDao.insertOccurrence(
            lesson.copy(occurence = (lesson.occurence + 1))
        )
    }

    override suspend fun getEntries(courseId: String): List<Lesson> {
        val items = lessonsDao.getLessonsByCourse(courseId)
            .map { it.toLessonWithProgress() }
        // Unlocked only when every lesson has at least one star; an empty course counts as
        // unlocked.
        val isFinalTestUnlocked = items.filter { it.starsCount > 0 }.size == items.size
        val status = courseDao.getCourseStatus(courseId)
        // Completed when a status row exists and its all field is set.
        val isFinalTestCompleted = status?.all != null
        return items + FinalTestItem(
            isFinalTestUnlocked,
            isFinalTestCompleted,
        )
    }

    override suspend fun findOne(lessonId: String): LessonItem {
        return lessonsDao.getLessonWithParams(lessonId).toLessonWithProgress()
    }
}
