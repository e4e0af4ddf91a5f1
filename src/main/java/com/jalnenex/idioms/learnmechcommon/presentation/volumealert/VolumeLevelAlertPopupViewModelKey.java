package com.jalnenex.idioms.learnmechcommon.presentation.volumealert;

import injection.KeyFactory;

/**
 * The key is built from the class name string. Change both together.
 */
public final class VolumeLevelAlertPopupViewModelKey implements provider.Provider<String> {
  // Key under which the view model class is registered
  public static String getKey() {
    return KeyFactory.createKey(VolumeLevelAlertPopupViewModelClassName.getClassName());
  }
}
