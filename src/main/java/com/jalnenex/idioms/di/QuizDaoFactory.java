/*
 * Gets a QuizDao from DatabaseModule.provideIdiomsQuizDao for an IdiomsDatabase and returns it
 * through b9.e_2.d; StatisticsRepositoryFactory takes this type.
 */
package com.jalnenex.idioms.di;

import com.jalnenex.idioms.database.IdiomsDatabase;
import com.jalnenex.idioms.database.dao.QuizDao;

public final class QuizDaoFactory implements e9.a_2 {

    public static QuizDao provideQuizDao(DatabaseModule databaseModule, IdiomsDatabase aPPdatabase) {
        return b9.e_2.d(databaseModule.provideIdiomsQuizDao(aPPdatabase));
    }
}
