/*
 * Static helper whose single method writes the given view-model factory into the fragment's
 * gameLevelModelAssistedFactory field.
 */
package com.jalnenex.games.games_millionaire.presentation.level;

public final class MillionaireLevelFragmentPresenterInjector {
  public static void injectPresenterFactory(MillionaireLevelFragment instance,
      MillionaireLevelViewModel.Factory gameLevelModelAssistedFactory) {
    instance.gameLevelModelAssistedFactory = gameLevelModelAssistedFactory;
  }
}
