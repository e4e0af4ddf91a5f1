package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import com.jalnenex.idioms.database.IdiomsDatabase;
import com.jalnenex.idioms.database.dao.ContentDao;

public final class ContentDaoFactory {

    /**
     * ContentDao comes from IdiomsDatabase through DatabaseModule.provideIdiomsBookmarkDao.
     */
    public static ContentDao provideContentDao(DatabaseModule databaseModule, IdiomsDatabase aPPdatabase) {
        return Preconditions.checkNotNullFromProvides(databaseModule.provideIdiomsBookmarkDao(aPPdatabase));
    }
}
