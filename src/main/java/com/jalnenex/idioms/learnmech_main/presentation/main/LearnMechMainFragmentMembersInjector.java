/*
 * Static helper that stores the injected assisted factory in a LearnMechMainFragment's
 * learnMechMainViewModelAssistedFactory field.
 */
package com.jalnenex.idioms.learnmech_main.presentation.main;

public final class LearnMechMainFragmentMembersInjector {
  public static void injectViewModelFactory(LearnMechMainFragment instance,
      LearnMechMainViewModel.AssistedFactory viewModelAssistedFactory) {
    instance.learnMechMainViewModelAssistedFactory = viewModelAssistedFactory;
  }
}
