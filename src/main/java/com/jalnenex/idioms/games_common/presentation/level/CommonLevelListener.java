/*
 * The component is cast to this interface so it can inject a GameLevelFragment.
 */
package com.jalnenex.idioms.games_common.presentation.level;

public interface CommonLevelListener {
  void inject(GameLevelFragment gameLevelFragment);
}
