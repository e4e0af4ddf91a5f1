/*
 * Sets the assisted view model factory on a GemLevelFinishFragment by assigning its field
 * directly.
 */
package com.jalnenex.idioms.games.gem.presentation.finish;

public final class GemLevelFinishFragmentInjections {
    public static void injectPresenterFactory(
            GemLevelFinishFragment fragment,
            GemLevelFinishViewModel.GemLevelFinishViewModelAssistedFactory factory) {
        fragment.gemFinishModelAssistedFactory = factory;
    }
}
