package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import com.jalnenex.idioms.database.GamesDatabase;
import com.jalnenex.idioms.database.dao.games.BlockBreakerDao;

public final class GamesDaoFactory {

    /**
     * Returns the BlockBreakerDao, which comes from GamesDatabase via
     * DatabaseModule.provideGamesDao.
     */
    public static BlockBreakerDao provideGamesDao(DatabaseModule databaseModule, GamesDatabase gamesDatabase) {
        return Preconditions.checkNotNullFromProvides(databaseModule.provideGamesDao(gamesDatabase));
    }
}
