/*
 * Declares the injection entry point called from MatchLevelFinishFragmentBase.inject.
 */
package com.jalnenex.idioms.games_match.presentation.finish;

public interface MatchLevelFinishFragmentComponent {
  void injectFragment(MatchLevelFinishFragment arg0);
}
