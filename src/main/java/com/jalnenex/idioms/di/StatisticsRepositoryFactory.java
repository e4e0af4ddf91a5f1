package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import com.jalnenex.idioms.database.dao.ExerciseDao;
import com.jalnenex.idioms.database.dao.IdiomDao3;

import storage.dao.TaskDao;

public final class StatisticsRepositoryFactory {

    /**
     * Returns a TaskDao, which ServiceModule.provideIdiomsCourseRepository builds from IdiomDao3 and
     * ExerciseDao.
     */
    public static TaskDao provideStatisticsRepository(ServiceModule serviceModule, IdiomDao3 quizDao, ExerciseDao exerciseDao) {
        return Preconditions.checkNotNullFromProvides(serviceModule.provideIdiomsCourseRepository(quizDao, exerciseDao));
    }
}
