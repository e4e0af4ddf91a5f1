/*
 * Writes the supplied assisted view-model factory into the dialog's viewModelAssistedFactory
 * field; a null argument is stored unchanged.
 */
package com.jalnenex.idioms.journey_main.presentation.loading.repeat;

public final class JourneyRepeatLoadingInjections {
    public static void injectFragment(JourneyRepeatLoadingDialogFragment fragment, JourneyRepeatContentLoadingViewModel.ViewModelAssistedFactory viewModel) {
        fragment.viewModelAssistedFactory = viewModel;
    }
}
