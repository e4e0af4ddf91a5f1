/*
 * Obtains an AppSessionDao from DatabaseModule.provideAppDao for an AppDatabase, the type
 * AppDatabaseFactory supplies, and returns it through b9.e_2.d.
 */
package com.jalnenex.idioms.di;

import com.jalnenex.idioms.database.AppDatabase;
import com.jalnenex.idioms.database.dao.app.AppSessionDao;

public final class AppDaoFactory implements e9.a_2 {

    public static AppSessionDao provideAppDao(DatabaseModule databaseModule, AppDatabase aPPdatabase) {
        return b9.e_2.d(databaseModule.provideAppDao(aPPdatabase));
    }
}
