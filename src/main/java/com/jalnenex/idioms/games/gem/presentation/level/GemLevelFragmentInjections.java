/*
 * Sets the level view model factory on a GemLevelFragment by writing its field directly.
 */
package com.jalnenex.idioms.games.gem.presentation.level;

public final class GemLevelFragmentInjections {
    public static void injectPresenterFactory(
            GemLevelFragment fragment,
            GemGameLevelViewModel.Factory factory) {
        fragment.gameLevelModelAssistedFactory = factory;
    }
}
