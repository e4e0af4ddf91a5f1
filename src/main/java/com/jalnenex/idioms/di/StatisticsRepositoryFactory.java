/*
 * Passes a QuizDao and an ExerciseDao, from QuizDaoFactory and IdiomsEntryDaoFactory, to
 * ServiceModule.provideIdiomsCourseRepository and returns the resulting TaskDao through b9.e_2.d.
 */
package com.jalnenex.idioms.di;

import com.jalnenex.idioms.database.dao.ExerciseDao;
import com.jalnenex.idioms.database.dao.QuizDao;

import storage.dao.TaskDao;

public final class StatisticsRepositoryFactory implements e9.a_2 {

    public static TaskDao provideStatisticsRepository(ServiceModule serviceModule, QuizDao quizDao, ExerciseDao exerciseDao) {
        return b9.e_2.d(serviceModule.provideIdiomsCourseRepository(quizDao, exerciseDao));
    }
}
