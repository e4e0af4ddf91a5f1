package com.jalnenex.idioms.games.main.presentation;

/**
 * Main screen fragment injector interface.
 */
public interface GamesMainFragmentInjector
{
    /**
     * The fragment's component is cast to this type before injection.
     */
    void injectGamesMainFragment ( GamesMainFragment fragment );
}
