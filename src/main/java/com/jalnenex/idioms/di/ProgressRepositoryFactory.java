package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import com.jalnenex.idioms.database.dao.CourseDao;
import com.jalnenex.idioms.database.dao.LessonDao;

import storage.dao.EntryDao;

public final class ProgressRepositoryFactory {

    /**
     * Returns an EntryDao built by ServiceModule.provideLessonsRepository. lessonDao is passed
     * before the course DAO.
     */
    public static EntryDao provideProgressRepository(ServiceModule serviceModule, LessonDao lessonDao, CourseDao course) {
        return Preconditions.checkNotNullFromProvides(serviceModule.provideLessonsRepository(lessonDao, course));
    }
}
