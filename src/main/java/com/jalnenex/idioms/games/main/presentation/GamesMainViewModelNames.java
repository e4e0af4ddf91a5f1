/*
 * Returns the main screen view model's fully qualified class name as a literal, so renaming that
 * class means updating this string.
 */
package com.jalnenex.idioms.games.main.presentation;

/**
 * Main screen view model names.
 */
public final class GamesMainViewModelNames
{
    public static String getViewModelClassName ()
    {
        return "com.jalnenex.idioms.games.main.presentation.GamesMainViewModel";
    }
}
