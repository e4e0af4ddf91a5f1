/*
 * Concatenates the package prefix and simple name into the view model's class name.
 */
package com.jalnenex.idioms.myidioms.presentation.modal;

public final class InfoBottomSheetViewModelName {
  /**
   * Yields "com.jalnenex.idioms.myidioms.presentation.modal.InfoBottomSheetViewModel".
   */
  public static String className() {
    StringBuilder builder = new StringBuilder();
    builder.append("com.jalnenex.idioms.myidioms.presentation.modal.").append("InfoBottomSheetViewModel");
    return builder.toString();
  }
}
