package com.jalnenex.idioms.database.dao;

import f9.b0_2;

import java.util.List;

import courseentity.Course;
import courseentity.CourseOpenTime;
import courseentity.CourseStatusEntity;
import courseentity.CourseWithLessons;
import courseentity.CourseWithParams;
import courseentity.CourseWithResult;
import courseentity.NewCourse;

/**
 * Course reads and writes. Every method takes a continuation and returns Object, so each one
 * suspends.
 */
public interface CourseDao extends IdiomDao<Course> {

    /**
     * Looks up a single course by its id.
     */
    Object getCourse(String id, kotlin.coroutines.d_2<? super Course> continuation);

    Object getCoursesWithParams(kotlin.coroutines.d_2<? super List<CourseWithParams>> continuation);

    Object getCoursesWithResults(kotlin.coroutines.d_2<? super List<CourseWithResult>> continuation);

    Object getCourseWithLessons(String id, kotlin.coroutines.d_2<? super CourseWithLessons> continuation);

    Object getNewCourses(kotlin.coroutines.d_2<? super List<NewCourse>> continuation);

    Object deleteCourse(String ids, kotlin.coroutines.d_2<? super b0_2> continuation);

    Object deleteCourseStatus(String ids, kotlin.coroutines.d_2<? super b0_2> continuation);

    Object insertNewCourses(List<NewCourse> courses, kotlin.coroutines.d_2<? super b0_2> continuation);

    Object getCourseStatus(String id, kotlin.coroutines.d_2<? super CourseStatusEntity> continuation);

    Object insertOpenTime(CourseOpenTime time, kotlin.coroutines.d_2<? super b0_2> continuation);

    Object updateCourseStatus(CourseStatusEntity status, kotlin.coroutines.d_2<? super b0_2> continuation);

    /**
     * Takes no filter, unlike deleteCourse and deleteCourseStatus.
     */
    Object deleteAll(kotlin.coroutines.d_2<? super b0_2> continuation);
}
