package com.jalnenex.idioms.mechanics_common.presentation;

public final class MechanicsProgressViewModelName {
  /**
   * Returns the fully qualified class name of the associated ViewModel.
   */
  public static String viewModelClassName() {
    // The compiler does not check this string, so it must be edited if the class is renamed or
    // moved.
    return "com.jalnenex.idioms.mechanics_common.presentation.MechanicsProgressViewModel";
  }
}
