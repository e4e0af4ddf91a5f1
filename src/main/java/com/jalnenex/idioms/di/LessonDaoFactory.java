package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import com.jalnenex.idioms.database.IdiomsDatabase;
import com.jalnenex.idioms.database.dao.LessonDao;

public final class LessonDaoFactory {

    /**
     * LessonDao is obtained from IdiomsDatabase via DatabaseModule.provideIdiomsProgressDao.
     */
    public static LessonDao provideLessonDao(DatabaseModule databaseModule, IdiomsDatabase aPPdatabase) {
        return Preconditions.checkNotNullFromProvides(databaseModule.provideIdiomsProgressDao(aPPdatabase));
    }
}
