/*
 * Static helper that stores the injected ViewModelFactory in a LearnMechFinalTestFragment's
 * learnMechTestViewModelAssistedFactory field.
 */
package com.jalnenex.idioms.learnmech_main.presentation.test;

public final class LearnMechFinalTestFragmentMembersInjector {
  public static void injectViewModelFactory(LearnMechFinalTestFragment instance,
      LearnMechFinalTestViewModel.ViewModelFactory assistedFactory) {
    instance.learnMechTestViewModelAssistedFactory = assistedFactory;
  }
}
