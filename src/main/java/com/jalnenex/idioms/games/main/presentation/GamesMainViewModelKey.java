package com.jalnenex.idioms.games.main.presentation;

import injection.KeyFactory;

/**
 * Main screen view model key.
 */
public final class GamesMainViewModelKey
        implements inject.Provider
{
    public static String getViewModelKey ()
    {
        // The view model key is its class name, checked for null.
        return KeyFactory.checkNotNull ( GamesMainViewModelNames.getViewModelClassName () );
    }
}
