/*
 * Obtains a BlockBreakerDao from DatabaseModule.provideGamesDao for the GamesDatabase made by
 * GamesDatabaseFactory; DataRepositoryFactory then consumes this DAO.
 */
package com.jalnenex.idioms.di;

import com.jalnenex.idioms.database.GamesDatabase;
import com.jalnenex.idioms.database.dao.games.BlockBreakerDao;

public final class GamesDaoFactory implements e9.a_2 {

    public static BlockBreakerDao provideGamesDao(DatabaseModule databaseModule, GamesDatabase gamesDatabase) {
        return b9.e_2.d(databaseModule.provideGamesDao(gamesDatabase));
    }
}
