package com.jalnenex.purchase.presentation;

/**
 * The key under which PurchaseViewModel is bound in the Hilt view-model map (its class name).
 */
public final class PurchaseViewModelKey implements javax.inject.Provider<String> {
  @Override
  public String get() {
    return getKey();
  }

  public static String getKey() {
    return "com.jalnenex.purchase.presentation.PurchaseViewModel";
  }
}
