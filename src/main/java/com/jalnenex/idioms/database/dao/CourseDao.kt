/*
 * Adds course queries to IdiomDao's bulk insert and delete of Course rows, covering courses, their
 * lessons and results, new courses, open times and status.
 */
package com.jalnenex.idioms.database.dao

import courseentity.Course
import courseentity.CourseOpenTime
import courseentity.CourseStatusEntity
import courseentity.CourseWithLessons
import courseentity.CourseWithParams
import courseentity.CourseWithResult
import courseentity.NewCourse

/**
 * Course reads and writes; every method suspends. Implemented by CourseDaoImpl.
 */
interface CourseDao : IdiomDao<Course> {

    /**
     * The return type is not nullable, so callers get no null for an unknown id.
     */
    suspend fun getCourse(id: String): Course

    /** Courses opened at least once (view course_with_params), most recently opened first. */
    suspend fun getCoursesWithParams(): List<CourseWithParams>

    suspend fun getCoursesWithResults(): List<CourseWithResult>

    suspend fun getCourseWithLessons(id: String): CourseWithLessons

    suspend fun getNewCourses(): List<NewCourse>

    /**
     * Takes a single String id.
     */
    suspend fun deleteCourse(ids: String)

    suspend fun deleteCourseStatus(ids: String)

    suspend fun insertNewCourses(courses: List<NewCourse>)

    /**
     * The status may be null, so callers must handle a course that has none.
     */
    suspend fun getCourseStatus(id: String): CourseStatusEntity?

    suspend fun insertOpenTime(time: CourseOpenTime)

    /**
     * Status rows are written with the update call; no separate insert is declared here.
     */
    suspend fun updateCourseStatus(status: CourseStatusEntity)

    suspend fun deleteAll()
}
