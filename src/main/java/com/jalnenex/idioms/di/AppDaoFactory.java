package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import com.jalnenex.idioms.database.AppDatabase;
import com.jalnenex.idioms.database.dao.app.AppSessionDao;

public final class AppDaoFactory {

    /**
     * AppSessionDao is obtained from the given AppDatabase through DatabaseModule.provideAppDao.
     */
    public static AppSessionDao provideAppDao(DatabaseModule databaseModule, AppDatabase aPPdatabase) {
        return Preconditions.checkNotNullFromProvides(databaseModule.provideAppDao(aPPdatabase));
    }
}
