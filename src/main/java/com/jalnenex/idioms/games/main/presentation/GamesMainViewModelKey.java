/*
 * Exposes the main screen view model's class name as a String, both as a Provider and through a
 * static method.
 */
package com.jalnenex.idioms.games.main.presentation;

/**
 * Main screen view model key.
 */
public final class GamesMainViewModelKey
        implements javax.inject.Provider<String>
{
    @Override
    public String get ()
    {
        return getViewModelKey ();
    }

    public static String getViewModelKey ()
    {
        // Dagger's check throws a NullPointerException if the name lookup returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides ( GamesMainViewModelNames.getViewModelClassName () );
    }
}
