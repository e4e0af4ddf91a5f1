/*
 * Writes the finish view-model factory straight into the fragment's field, so that field must stay
 * accessible from this package.
 */
package com.jalnenex.games.games_millionaire.presentation.finish;

public final class MillionaireLevelFinishFragment_MembersInjector  {

    public static void injectMillionaireFinishModelAssistedFactory(
            MillionaireLevelFinishFragment instance,
            MillionaireFinishViewModel.Factory factory) {
        instance.millionaireFinishModelAssistedFactory = factory;
    }
}
