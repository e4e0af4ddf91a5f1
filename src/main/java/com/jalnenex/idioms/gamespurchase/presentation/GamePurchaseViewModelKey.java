/*
 * Supplies the GamePurchaseViewModel class name as a String; get and getKey both return it after a
 * non-null check.
 */
package com.jalnenex.idioms.gamespurchase.presentation;

/**
 * Provides the class name of GamePurchaseViewModel.
 */
public final class GamePurchaseViewModelKey implements javax.inject.Provider<String> {
  @Override
  public String get() {
    return getKey();
  }

  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(GamePurchaseViewModelNames.getViewModelClassName());
  }
}
