/*
 * Gets a CourseDao from DatabaseModule.provideIdiomDao for an IdiomsDatabase and returns it
 * through b9.e_2.d; ProgressRepositoryFactory and SyncRepositoryFactory take this type.
 */
package com.jalnenex.idioms.di;

import com.jalnenex.idioms.database.IdiomsDatabase;
import com.jalnenex.idioms.database.dao.CourseDao;

public final class IdiomsDaoFactory implements e9.a_2 {

    public static CourseDao provideIdiomsDao(DatabaseModule databaseModule, IdiomsDatabase aPPdatabase) {
        return b9.e_2.d(databaseModule.provideIdiomDao(aPPdatabase));
    }
}
