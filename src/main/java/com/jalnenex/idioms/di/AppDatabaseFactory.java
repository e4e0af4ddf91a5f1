/*
 * Creates the AppDatabase via DatabaseModule.provideAppDatabase from a Context and returns it
 * through b9.e_2.d; AppDaoFactory takes this type as input.
 */
package com.jalnenex.idioms.di;

import android.content.Context;

import com.jalnenex.idioms.database.AppDatabase;

public final class AppDatabaseFactory implements e9.a_2 {

    public static AppDatabase provideAppDatabase(DatabaseModule databaseModule, Context context) {
        return b9.e_2.d(databaseModule.provideAppDatabase(context));
    }
}
