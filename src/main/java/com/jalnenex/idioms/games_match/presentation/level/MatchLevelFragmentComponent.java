/*
 * Declares the injection entry point called from MatchLevelFragmentBase.inject.
 */
package com.jalnenex.idioms.games_match.presentation.level;

public interface MatchLevelFragmentComponent {
  void injectFragment(MatchLevelFragment arg0);
}
