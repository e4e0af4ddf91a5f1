package com.jalnenex.idioms.gamespurchase.presentation;

/**
 * Provides the class name of GamePurchaseViewModel.
 */
public final class GamePurchaseViewModelKey implements e9.a_2 {
  /**
   * Returns the same value as getKey(), for callers that hold an instance.
   */
  @Override
  public String get() {
    return getKey();
  }

  public static String getKey() {
    return b9.e_2.d(GamePurchaseViewModelNames.getViewModelClassName());
  }
}
