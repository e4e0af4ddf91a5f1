/*
 * Returns the ExerciseDao that DatabaseModule.provideIdiomsCategoryDao derives from an
 * IdiomsDatabase, via b9.e_2.d; StatisticsRepositoryFactory and SearchRepositoryFactory consume
 * it.
 */
package com.jalnenex.idioms.di;

import com.jalnenex.idioms.database.IdiomsDatabase;
import com.jalnenex.idioms.database.dao.ExerciseDao;

public final class IdiomsEntryDaoFactory implements e9.a_2 {

    public static ExerciseDao provideIdiomsEntryDao(DatabaseModule databaseModule, IdiomsDatabase aPPdatabase) {
        return b9.e_2.d(databaseModule.provideIdiomsCategoryDao(aPPdatabase));
    }
}
