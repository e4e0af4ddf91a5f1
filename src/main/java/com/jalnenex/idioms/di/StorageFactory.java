package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import android.content.Context;

import occurrences.GameOccurrences;

public final class StorageFactory {

    /**
     * GamesPreferences come from PreferencesModule.provideGamesPreferences using the given
     * Context.
     */
    public static GameOccurrences provideStorage(PreferencesModule preferencesModule, Context context) {
        return Preconditions.checkNotNullFromProvides(preferencesModule.provideGamesPreferences(context));
    }
}
