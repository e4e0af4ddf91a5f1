package com.jalnenex.idioms.journeyfinish.presentation.repeat;

public final class JourneyRepeatFinishInjections {
    /**
     * Writes viewmodelAssistedFactory, the same field as the main finish screen.
     */
    public static void setPresenter(JourneyRepeatFinishScreenFragment fragment, JourneyRepeatFinishScreenViewModel.Factory presenter) {
        fragment.viewmodelAssistedFactory = presenter;
    }
}
