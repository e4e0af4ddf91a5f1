/*
 * The component is cast to this single-method interface so it can inject a GameFinishFragment.
 */
package com.jalnenex.idioms.games_common.presentation.finish;

public interface GameFinishFragmentInjector {
  void inject(GameFinishFragment gameFinishFragment);
}
