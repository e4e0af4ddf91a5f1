/*
 * Stores the view model factory straight into the fragment's viewmodelAssistedFactory field,
 * replacing any earlier value; the argument is kept exactly as passed.
 */
package com.jalnenex.idioms.journey_learn.presentation.main;

public final class JourneyLearnFragmentMembersInjector  {
  /**
   * Injects dependencies into the given {@link JourneyLearnFragment}.
   */
  public static void injectPresenterFactory(JourneyLearnFragment instance,
      JourneyLearnViewModel.JourneyLearnViewModelFactory presenterFactory) {
    instance.viewmodelAssistedFactory = presenterFactory;
  }
}
