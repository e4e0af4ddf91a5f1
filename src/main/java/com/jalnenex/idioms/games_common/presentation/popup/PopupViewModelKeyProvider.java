/*
 * Provider that supplies the PopupViewModel class name string, checked for null, as a key.
 */
package com.jalnenex.idioms.games_common.presentation.popup;

public final class PopupViewModelKeyProvider implements javax.inject.Provider<String> {
  @Override
  public String get() {
    return key();
  }

  public static String key() {
    // Dagger's checkNotNullFromProvides throws if the name is null and otherwise returns it
    // unchanged.
    return dagger.internal.Preconditions.checkNotNullFromProvides(PopupViewModelClassName.className());
  }
}
