/*
 * Assigns the view-model factory straight to the fragment's gameLevelModelAssistedFactory field,
 * with no checks.
 */
package com.jalnenex.idioms.games_match.presentation.level;

public final class MatchLevelFragmentMembersInjector {
  public static void injectViewModelFactory(MatchLevelFragment fragment,
      MatchLevelViewModel.AssistedFactory viewModelFactory) {
    fragment.gameLevelModelAssistedFactory = viewModelFactory;
  }
}
