/*
 * Assigns the quiz ViewModel factory to the fragment's field, overwriting any previous value.
 */
package com.jalnenex.idioms.mechanic_quiz.presentation;

public final class QuizFragmentInjectors {
  public static void injectViewModelFactory(QuizMechFragment instance,
      QuizMechViewModel.Factory viewModelAssistedFactory) {
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }
}
