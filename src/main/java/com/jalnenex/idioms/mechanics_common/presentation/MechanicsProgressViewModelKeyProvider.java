package com.jalnenex.idioms.mechanics_common.presentation;


/**
 * Provides the key derived from the class name of the associated ViewModel.
 */
public final class MechanicsProgressViewModelKeyProvider implements javax.inject.Provider<String> {
  /**
   * Returns the key derived from the class name of the associated ViewModel.
   */
  public static String viewModelKey() {
    // Recomputed on each call, so the key changes whenever the class-name string changes.
    return dagger.internal.Preconditions.checkNotNullFromProvides(MechanicsProgressViewModelName.viewModelClassName());
  }

  @Override
  public String get() {
    return viewModelKey();
  }
}
