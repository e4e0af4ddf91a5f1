package com.jalnenex.idioms.mechanics_common.presentation;

import b9.e_2;

/**
 * Provides the key derived from the class name of the associated ViewModel.
 */
public final class MechanicsProgressViewModelKeyProvider implements e9.a_2<String> {
  /**
   * Returns the key derived from the class name of the associated ViewModel.
   */
  public static String viewModelKey() {
    // Recomputed on each call, so the key changes whenever the class-name string changes.
    return e_2.d(MechanicsProgressViewModelName.viewModelClassName());
  }

  @Override
  public String get() {
    return viewModelKey();
  }
}
