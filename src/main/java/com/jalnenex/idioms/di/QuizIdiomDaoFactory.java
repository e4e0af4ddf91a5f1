package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import com.jalnenex.idioms.database.GamesDatabase;
import com.jalnenex.idioms.database.dao.games.QuizIdiomDao;

public final class QuizIdiomDaoFactory {

    /**
     * QuizIdiomDao is obtained from GamesDatabase via DatabaseModule.provideGamesHistoryDao.
     */
    public static QuizIdiomDao provideQuizIdiomDao(DatabaseModule databaseModule, GamesDatabase aPPdatabase) {
        return Preconditions.checkNotNullFromProvides(databaseModule.provideGamesHistoryDao(aPPdatabase));
    }
}
