/*
 * Assigns the view-model factory straight to the fragment's matchGameModelAssistedFactory field,
 * with no checks.
 */
package com.jalnenex.idioms.games_match.presentation.game;

public final class MatchGameFragmentMembersInjector {
  public static void injectViewModelFactory(MatchGameFragment fragment,
      MatchGameViewModel.ViewModelFactory viewModelFactory) {
    fragment.matchGameModelAssistedFactory = viewModelFactory;
  }
}
