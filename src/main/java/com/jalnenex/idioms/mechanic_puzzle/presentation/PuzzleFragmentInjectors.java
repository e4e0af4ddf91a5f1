/*
 * Stores the given puzzle ViewModel factory in the fragment's field, replacing any earlier value.
 */
package com.jalnenex.idioms.mechanic_puzzle.presentation;

public final class PuzzleFragmentInjectors {
  public static void injectViewModelFactory(PuzzleMechFragment instance,
      PuzzleViewModel.Factory viewModelAssistedFactory) {
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }
}
