/*
 * Returns the LessonDao produced by DatabaseModule.provideIdiomsProgressDao from an
 * IdiomsDatabase, via b9.e_2.d; ProgressRepositoryFactory and SyncRepositoryFactory take this DAO.
 */
package com.jalnenex.idioms.di;

import com.jalnenex.idioms.database.IdiomsDatabase;
import com.jalnenex.idioms.database.dao.LessonDao;

public final class LessonDaoFactory implements e9.a_2 {

    public static LessonDao provideLessonDao(DatabaseModule databaseModule, IdiomsDatabase aPPdatabase) {
        return b9.e_2.d(databaseModule.provideIdiomsProgressDao(aPPdatabase));
    }
}
