/*
 * Returns the fully qualified view model class name, which VolumeLevelAlertPopupViewModelKey
 * returns as its registration key.
 */
package com.jalnenex.idioms.learnmechcommon.presentation.volumealert;

public final class VolumeLevelAlertPopupViewModelClassName {
  public static String getClassName() {
    return "com.jalnenex.idioms.learnmechcommon.presentation.volumealert.VolumeLevelAlertPopupViewModel";
  }
}
