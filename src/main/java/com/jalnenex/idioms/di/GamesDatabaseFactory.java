package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import android.content.Context;

import com.jalnenex.idioms.database.GamesDatabase;

public final class GamesDatabaseFactory {

    /**
     * The GamesDatabase instance is built by DatabaseModule.provideGamesDatabase from the Context.
     */
    public static GamesDatabase provideGamesDatabase(DatabaseModule databaseModule, Context context) {
        return Preconditions.checkNotNullFromProvides(databaseModule.provideGamesDatabase(context));
    }
}
