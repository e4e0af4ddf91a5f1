package com.jalnenex.games.games_millionaire.presentation.level;

/**
 * The result of generatedComponent() is cast to this type in MillionaireLevelFragmentBase.inject(). If it does not
 * implement it, the cast throws ClassCastException.
 */
public interface MillionaireLevelFragmentInjector {
  void injectFragment(MillionaireLevelFragment fragment);
}
