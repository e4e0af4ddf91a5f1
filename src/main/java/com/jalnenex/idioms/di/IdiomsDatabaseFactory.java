package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import android.content.Context;

import com.jalnenex.idioms.database.IdiomsDatabase;

public final class IdiomsDatabaseFactory {

    /**
     * The IdiomsDatabase instance is built by DatabaseModule.provideIdiomsDatabase from the
     * Context.
     */
    public static IdiomsDatabase provideIdiomsDatabase(DatabaseModule databaseModule, Context context) {
        return Preconditions.checkNotNullFromProvides(databaseModule.provideIdiomsDatabase(context));
    }
}
