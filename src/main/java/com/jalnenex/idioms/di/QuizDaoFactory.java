package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import com.jalnenex.idioms.database.IdiomsDatabase;
import com.jalnenex.idioms.database.dao.IdiomDao3;

public final class QuizDaoFactory {

    /**
     * IdiomDao3 is taken from IdiomsDatabase via DatabaseModule.provideIdiomsQuizDao.
     */
    public static IdiomDao3 provideQuizDao(DatabaseModule databaseModule, IdiomsDatabase aPPdatabase) {
        return Preconditions.checkNotNullFromProvides(databaseModule.provideIdiomsQuizDao(aPPdatabase));
    }
}
