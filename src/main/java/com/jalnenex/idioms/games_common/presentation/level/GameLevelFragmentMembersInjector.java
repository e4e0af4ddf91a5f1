/*
 * Static helper that stores the given toolbar view model factory into a GameLevelFragment's
 * toolbarLevelViewModelAssistedFactory field.
 */
package com.jalnenex.idioms.games_common.presentation.level;

public final class GameLevelFragmentMembersInjector {
  public static void injectToolbarViewModelFactory(
      GameLevelFragment instance, GameLevelToolbarViewModel.Factory toolbarViewModelFactory) {
    instance.toolbarLevelViewModelAssistedFactory = toolbarViewModelFactory;
  }
}
