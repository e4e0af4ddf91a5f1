/*
 * Returns the QuizIdiomDao that DatabaseModule.provideGamesHistoryDao derives from a
 * GamesDatabase, via b9.e_2.d; HistoryRepositoryFactory builds on this DAO.
 */
package com.jalnenex.idioms.di;

import com.jalnenex.idioms.database.GamesDatabase;
import com.jalnenex.idioms.database.dao.games.QuizIdiomDao;

public final class QuizIdiomDaoFactory implements e9.a_2 {

    public static QuizIdiomDao provideQuizIdiomDao(DatabaseModule databaseModule, GamesDatabase aPPdatabase) {
        return b9.e_2.d(databaseModule.provideGamesHistoryDao(aPPdatabase));
    }
}
