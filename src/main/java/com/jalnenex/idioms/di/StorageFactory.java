/*
 * Gets GamesPreferences from PreferencesModule.provideGamesPreferences with a Context and returns
 * it through b9.e_2.d; no state is kept.
 */
package com.jalnenex.idioms.di;

import android.content.Context;

import preferences.GamesPreferences;

public final class StorageFactory implements e9.a_2 {

    public static GamesPreferences provideStorage(PreferencesModule preferencesModule, Context context) {
        return b9.e_2.d(preferencesModule.provideGamesPreferences(context));
    }
}
