package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import com.jalnenex.idioms.database.IdiomsDatabase;
import com.jalnenex.idioms.database.dao.CourseDao;

public final class IdiomsDaoFactory {

    /**
     * CourseDao is taken from IdiomsDatabase through DatabaseModule.provideIdiomDao.
     */
    public static CourseDao provideIdiomsDao(DatabaseModule databaseModule, IdiomsDatabase aPPdatabase) {
        return Preconditions.checkNotNullFromProvides(databaseModule.provideIdiomDao(aPPdatabase));
    }
}
