/*
 * Returns the fully qualified class name of VolumeControllerViewModel as a fixed string.
 */
package com.jalnenex.idioms.learnmechcommon.presentation;

public final class VolumeControllerViewModelClassName {
  public static String getClassName() {
    return "com.jalnenex.idioms.learnmechcommon.presentation.VolumeControllerViewModel";
  }
}
