package com.jalnenex.idioms.games_common.presentation.popup;

/**
 * get() and key() return the same key, derived from UnlockPopupViewModel's class name.
 */
public final class UnlockPopupViewModelKeyProvider implements e9.a_2<String> {
  @Override
  public String get() {
    return key();
  }

  public static String key() {
    return b9.e_2.d(UnlockPopupViewModelClassName.className());
  }
}
