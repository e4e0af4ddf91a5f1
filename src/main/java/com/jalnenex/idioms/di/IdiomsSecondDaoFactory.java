package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import com.jalnenex.idioms.database.IdiomsDatabase;
import com.jalnenex.idioms.database.dao.FavoriteIdiomDao;

public final class IdiomsSecondDaoFactory {

    /**
     * FavoriteIdiomDao comes from IdiomsDatabase via DatabaseModule.provideIdiomsFavoriteDao.
     */
    public static FavoriteIdiomDao provideIdiomsSecondDao(DatabaseModule databaseModule, IdiomsDatabase aPPdatabase) {
        return Preconditions.checkNotNullFromProvides(databaseModule.provideIdiomsFavoriteDao(aPPdatabase));
    }
}
