package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import com.jalnenex.idioms.database.GamesDatabase;
import com.jalnenex.idioms.database.dao.games.HiddenGemDao;

public final class HiddenGemDaoFactory {

    /**
     * HiddenGemDao is obtained from GamesDatabase through DatabaseModule.provideGamesResultDao.
     */
    public static HiddenGemDao provideHiddenGemDao(DatabaseModule databaseModule, GamesDatabase aPPdatabase) {
        return Preconditions.checkNotNullFromProvides(databaseModule.provideGamesResultDao(aPPdatabase));
    }
}
