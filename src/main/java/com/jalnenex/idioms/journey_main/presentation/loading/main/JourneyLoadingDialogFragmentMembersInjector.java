/*
 * Writes the loading view model factory into the fragment's viewModelAssistedFactory field,
 * replacing any prior value and storing the argument as passed.
 */
package com.jalnenex.idioms.journey_main.presentation.loading.main;

public final class JourneyLoadingDialogFragmentMembersInjector  {
  /**
   * Injects dependencies into the given {@link JourneyLoadingDialogFragment}.
   */
  public static void injectPresenterFactory(JourneyLoadingDialogFragment instance,
      JourneyContentLoadingViewModel.JourneyContentLoadingViewModelFactory presenterFactory) {
    instance.viewModelAssistedFactory = presenterFactory;
  }
}
