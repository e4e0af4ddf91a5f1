/*
 * Assigns the repeat-finish view-model factory to the fragment's viewmodelAssistedFactory field,
 * replacing whatever it held.
 */
package com.jalnenex.idioms.journeyfinish.presentation.repeat;

public final class JourneyRepeatFinishInjections {
    public static void setPresenter(JourneyRepeatFinishScreenFragment fragment, JourneyRepeatFinishScreenViewModel.Factory presenter) {
        fragment.viewmodelAssistedFactory = presenter;
    }
}
