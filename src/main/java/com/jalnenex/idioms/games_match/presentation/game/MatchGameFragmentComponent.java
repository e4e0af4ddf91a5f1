package com.jalnenex.idioms.games_match.presentation.game;

/**
 * Called once per fragment, from MatchGameFragmentBase.inject, with the component from generatedComponent().
 */
public interface MatchGameFragmentComponent {
  void injectFragment(MatchGameFragment arg0);
}
