/*
 * Assigns the repeat view model factory directly to the fragment's viewmodelAssistedFactory field,
 * overwriting whatever was there and keeping the argument as passed.
 */
package com.jalnenex.idioms.journey_learn.presentation.repeat;

public final class JourneyLearnRepeatFragmentMembersInjector  {
  /**
   * Injects dependencies into the given {@link JourneyLearnRepeatFragment}.
   */
  public static void injectPresenterFactory(JourneyLearnRepeatFragment instance,
      JourneyLearnRepeatViewModel.JourneyLearnRepeatViewModelFactory presenterFactory) {
    instance.viewmodelAssistedFactory = presenterFactory;
  }
}
