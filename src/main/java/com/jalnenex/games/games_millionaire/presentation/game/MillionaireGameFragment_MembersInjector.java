/*
 * Assigns the game view-model assisted factory straight to the fragment's field, which therefore
 * must stay accessible from this package.
 */
package com.jalnenex.games.games_millionaire.presentation.game;

public final class MillionaireGameFragment_MembersInjector  {

    public static void injectMillionaireModelAssistedFactory(
            MillionaireGameFragment instance,
            MillionaireGameViewModel.MillionaireViewModelAssistedFactory millionaireModelAssistedFactory) {
        instance.millionaireModelAssistedFactory = millionaireModelAssistedFactory;
    }
}
