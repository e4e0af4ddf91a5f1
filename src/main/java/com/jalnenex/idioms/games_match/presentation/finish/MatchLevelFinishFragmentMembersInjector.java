/*
 * Assigns the given presenter factory straight to the fragment's matchFinishModelAssistedFactory
 * field, with no checks.
 */
package com.jalnenex.idioms.games_match.presentation.finish;

public final class MatchLevelFinishFragmentMembersInjector {
  public static void injectPresenterFactory(MatchLevelFinishFragment fragment,
      MatchFinishPresenter.MatchFinishPresenterFactory presenterFactory) {
    fragment.matchFinishModelAssistedFactory = presenterFactory;
  }
}
