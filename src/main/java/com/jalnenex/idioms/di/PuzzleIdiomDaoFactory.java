package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import com.jalnenex.idioms.database.GamesDatabase;
import com.jalnenex.idioms.database.dao.games.PuzzleIdiomDao;

public final class PuzzleIdiomDaoFactory {

    /**
     * PuzzleIdiomDao comes from GamesDatabase through DatabaseModule.provideGamesStatsDao.
     */
    public static PuzzleIdiomDao providePuzzleIdiomDao(DatabaseModule databaseModule, GamesDatabase aPPdatabase) {
        return Preconditions.checkNotNullFromProvides(databaseModule.provideGamesStatsDao(aPPdatabase));
    }
}
