package com.jalnenex.idioms.games_common.presentation.popup;

/**
 * get() and key() return the same key, derived from PopupViewModel's class name.
 */
public final class PopupViewModelKeyProvider implements e9.a_2<String> {
  @Override
  public String get() {
    return key();
  }

  public static String key() {
    return b9.e_2.d(PopupViewModelClassName.className());
  }
}
