/*
 * Returns the PuzzleIdiomDao that DatabaseModule.provideGamesStatsDao derives from a
 * GamesDatabase, via b9.e_2.d; FavoritesRepositoryFactory consumes this DAO.
 */
package com.jalnenex.idioms.di;

import com.jalnenex.idioms.database.GamesDatabase;
import com.jalnenex.idioms.database.dao.games.PuzzleIdiomDao;

public final class PuzzleIdiomDaoFactory implements e9.a_2 {

    public static PuzzleIdiomDao providePuzzleIdiomDao(DatabaseModule databaseModule, GamesDatabase aPPdatabase) {
        return b9.e_2.d(databaseModule.provideGamesStatsDao(aPPdatabase));
    }
}
