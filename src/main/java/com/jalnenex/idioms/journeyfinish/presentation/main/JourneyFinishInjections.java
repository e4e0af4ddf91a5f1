/*
 * Stores the finish-screen view-model creator in the fragment's viewmodelAssistedFactory field,
 * overwriting any earlier value.
 */
package com.jalnenex.idioms.journeyfinish.presentation.main;

public final class JourneyFinishInjections {
    public static void setPresenter(JourneyFinishScreenFragment fragment, JourneyFinishScreenViewModel.JourneyFinishPresenterCreator presenter) {
        fragment.viewmodelAssistedFactory = presenter;
    }
}
