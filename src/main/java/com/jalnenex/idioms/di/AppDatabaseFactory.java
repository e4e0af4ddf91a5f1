package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import android.content.Context;

import com.jalnenex.idioms.database.AppDatabase;

public final class AppDatabaseFactory {

    /**
     * The database instance comes from DatabaseModule.provideAppDatabase using the given Context.
     */
    public static AppDatabase provideAppDatabase(DatabaseModule databaseModule, Context context) {
        return Preconditions.checkNotNullFromProvides(databaseModule.provideAppDatabase(context));
    }
}
