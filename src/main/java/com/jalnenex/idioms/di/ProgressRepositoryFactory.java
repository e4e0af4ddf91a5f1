/*
 * Passes a LessonDao and a CourseDao, in that order, to ServiceModule.provideLessonsRepository and
 * returns the resulting EntryDao through b9.e_2.d.
 */
package com.jalnenex.idioms.di;

import com.jalnenex.idioms.database.dao.CourseDao;
import com.jalnenex.idioms.database.dao.LessonDao;

import storage.dao.EntryDao;

public final class ProgressRepositoryFactory implements e9.a_2 {

    public static EntryDao provideProgressRepository(ServiceModule serviceModule, LessonDao lessonDao, CourseDao course) {
        return b9.e_2.d(serviceModule.provideLessonsRepository(lessonDao, course));
    }
}
