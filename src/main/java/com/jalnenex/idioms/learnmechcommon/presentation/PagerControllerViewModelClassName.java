/*
 * Returns the fully qualified class name of PagerControllerViewModel as a fixed string.
 */
package com.jalnenex.idioms.learnmechcommon.presentation;

public final class PagerControllerViewModelClassName {
  public static String getClassName() {
    return "com.jalnenex.idioms.learnmechcommon.presentation.PagerControllerViewModel";
  }
}
