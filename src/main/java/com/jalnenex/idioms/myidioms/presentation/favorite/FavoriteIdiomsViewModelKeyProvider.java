package com.jalnenex.idioms.myidioms.presentation.favorite;

/**
 * Provides the key derived from the class name of the associated ViewModel.
 */
public final class FavoriteIdiomsViewModelKeyProvider implements javax.inject.Provider<String> {
  /**
   * Returns the key derived from the class name of the associated ViewModel.
   */
  public static String viewModelKey() {
    // Recomputed on each call; the key follows any change to the name string.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FavoriteIdiomsViewModelName.viewModelName());
  }

  @Override
  public String get() {
    return viewModelKey();
  }
}
