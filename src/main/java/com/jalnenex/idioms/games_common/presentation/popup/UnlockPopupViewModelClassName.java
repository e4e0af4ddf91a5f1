/*
 * Returns the fully qualified UnlockPopupViewModel class name as a plain string.
 */
package com.jalnenex.idioms.games_common.presentation.popup;

public final class UnlockPopupViewModelClassName {
  public static String className() {
    return "com.jalnenex.idioms.games_common.presentation.popup.UnlockPopupViewModel";
  }
}
