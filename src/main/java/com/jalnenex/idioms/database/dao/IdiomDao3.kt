package com.jalnenex.idioms.database.dao

import app.data.idiom.CourseIdiomWithParamsView
import app.data.idiom.IdiomDbo

/**
 * Idioms of the courses (view course_idiom_with_params). Implemented by IdiomDaoImpl.
 */
interface IdiomDao3 : IdiomDao2 {
    suspend fun getAllIdioms(): List<IdiomDbo>

    /** Favourite course idioms (favorite=1). */
    suspend fun getAllIdiomSummaries(): List<CourseIdiomWithParamsView>

    suspend fun getIdiomsByIds(ids: List<String>): List<CourseIdiomWithParamsView>

    /**
     * The single-id lookup delivers one view rather than a list.
     */
    suspend fun getIdiomById(id: String): CourseIdiomWithParamsView

    /** Idioms of one course (course_id_ref=?). */
    suspend fun searchIdioms(term: String): List<CourseIdiomWithParamsView>

    suspend fun getRandomIdioms(): List<CourseIdiomWithParamsView>

    /** Idioms being learned (learning_rate>0). */
    suspend fun getFavouriteIdioms(): List<CourseIdiomWithParamsView>

    /** Idioms of one lesson (lesson_id=?). */
    suspend fun getIdiomsByCategory(id: String): List<CourseIdiomWithParamsView>
}
