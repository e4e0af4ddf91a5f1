package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import com.jalnenex.idioms.database.IdiomsDatabase;
import com.jalnenex.idioms.database.dao.ExerciseDao;

public final class IdiomsEntryDaoFactory {

    /**
     * Yields an ExerciseDao, even though the module method called is provideIdiomsCategoryDao on
     * IdiomsDatabase.
     */
    public static ExerciseDao provideIdiomsEntryDao(DatabaseModule databaseModule, IdiomsDatabase aPPdatabase) {
        return Preconditions.checkNotNullFromProvides(databaseModule.provideIdiomsCategoryDao(aPPdatabase));
    }
}
