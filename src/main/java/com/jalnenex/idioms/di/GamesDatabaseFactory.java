/*
 * Creates the GamesDatabase via DatabaseModule.provideGamesDatabase from a Context and returns it
 * through b9.e_2.d to the DAO factories that take a GamesDatabase.
 */
package com.jalnenex.idioms.di;

import android.content.Context;

import com.jalnenex.idioms.database.GamesDatabase;

public final class GamesDatabaseFactory implements e9.a_2 {

    public static GamesDatabase provideGamesDatabase(DatabaseModule databaseModule, Context context) {
        return b9.e_2.d(databaseModule.provideGamesDatabase(context));
    }
}
