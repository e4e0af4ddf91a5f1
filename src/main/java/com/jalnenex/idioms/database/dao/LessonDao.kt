/*
 * Adds lesson-by-course reads, result reads and writes, and occurrence rows to IdiomDao's bulk
 * writes of LessonDbo.
 */
package com.jalnenex.idioms.database.dao

import app.db.model.CourseLessonOccurenceDbo
import app.db.model.LessonDbo
import app.db.model.LessonResultDbo
import app.db.model.LessonWithParamsView

/**
 * Lessons, their results and occurrences. Implemented by LessonDaoImpl.
 */
interface LessonDao : IdiomDao<LessonDbo> {
    suspend fun getLessonsByCourse(courseId: String): List<LessonWithParamsView>

    /**
     * A lesson may have no stored result, in which case this returns null.
     */
    suspend fun getLessonResult(lessonId: String): LessonResultDbo?

    suspend fun insertLessonResult(lessonResult: LessonResultDbo)

    suspend fun deleteLessonResult(lessonId: String)

    /**
     * Unlike the suspending members, this call and getOccurrence run on the caller's thread.
     */
    fun insertOccurrence(lessonOccurrence: CourseLessonOccurenceDbo)

    fun getOccurrence(lessonId: String): CourseLessonOccurenceDbo?

    suspend fun getLessonWithParams(id: String): LessonWithParamsView

    suspend fun deleteLessonOccurrence(lessonId: String)
}
