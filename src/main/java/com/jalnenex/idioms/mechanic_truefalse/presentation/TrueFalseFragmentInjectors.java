/*
 * Sets the true/false ViewModel factory on the fragment's field, replacing any value already
 * there.
 */
package com.jalnenex.idioms.mechanic_truefalse.presentation;

public final class TrueFalseFragmentInjectors {
  public static void injectViewModelFactory(TrueFalseStaticFragment instance,
      TrueFalseViewModel.TrueFalseViewModelFactory viewModelAssistedFactory) {
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }
}
