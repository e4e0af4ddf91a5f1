package com.jalnenex.idioms.gamespurchase.presentation;

/**
 * Fully qualified class name of GamePurchaseViewModel.
 */
public final class GamePurchaseViewModelNames {
  /**
   * Keep this in step with the view model's package and class name.
   */
  public static String getViewModelClassName() {
    return "com.jalnenex.idioms.gamespurchase.presentation.GamePurchaseViewModel";
  }
}
