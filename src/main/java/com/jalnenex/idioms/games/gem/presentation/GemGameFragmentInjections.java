/*
 * Stores the assisted view model factory on a GemGameFragment by writing its field directly.
 */
package com.jalnenex.idioms.games.gem.presentation;

public final class GemGameFragmentInjections {
    public static void injectPresenterFactory(
            GemGameFragment fragment,
            GemGameViewModel.GemGameViewModelFactory factory) {
        fragment.gemGameModelAssistedFactory = factory;
    }
}
