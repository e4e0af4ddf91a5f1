package com.jalnenex.idioms.journeycommon.presentation;

public final class JourneyUnlockViewModelKeyProvider implements e9.a_2 {
  /**
   * The key is built from JourneyUnlockViewModelName, so the two change together.
   */
  public static String viewModelKey() {
      String className = JourneyUnlockViewModelName.viewModelClassName();
      return b9.e_2.d(className);
  }
}
