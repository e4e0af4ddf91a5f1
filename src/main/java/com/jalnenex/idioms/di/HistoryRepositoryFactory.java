/*
 * Builds a ReviewRepository by passing an IdiomRepository and the QuizIdiomDao from
 * QuizIdiomDaoFactory to ServiceModule.provideGameProgressRepository, then returns it through
 * b9.e_2.d.
 */
package com.jalnenex.idioms.di;

import com.jalnenex.idioms.database.dao.games.QuizIdiomDao;

import data.repository.ReviewRepository;
import idioms.IdiomRepository;

public final class HistoryRepositoryFactory implements e9.a_2 {

    public static ReviewRepository provideHistoryRepository(ServiceModule serviceModule, IdiomRepository idiomRepository, QuizIdiomDao quizIdiomDao) {
        return b9.e_2.d(serviceModule.provideGameProgressRepository(idiomRepository, quizIdiomDao));
    }
}
