package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import com.jalnenex.idioms.database.dao.games.QuizIdiomDao;

import data.repository.ReviewRepository;
import idioms.IdiomRepository;

public final class HistoryRepositoryFactory {

    /**
     * Returns a ReviewRepository, which ServiceModule.provideGameProgressRepository builds from
     * IdiomRepository and QuizIdiomDao.
     */
    public static ReviewRepository provideHistoryRepository(ServiceModule serviceModule, IdiomRepository idiomRepository, QuizIdiomDao quizIdiomDao) {
        return Preconditions.checkNotNullFromProvides(serviceModule.provideGameProgressRepository(idiomRepository, quizIdiomDao));
    }
}
