package com.jalnenex.idioms.learnmechcommon.presentation.endsession;

import injection.KeyFactory;

/**
 * The key is built from the class name string above. If that name changes, the key changes with
 * it.
 */
public final class EndSessionPopupViewModelKey implements provider.Provider<String> {
  // Key under which the view model class is registered
  public static String getKey() {
    return KeyFactory.createKey(EndSessionPopupViewModelClassName.getClassName());
  }
}
