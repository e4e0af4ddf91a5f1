/*
 * Supplies the fully qualified LockedLessonPopupViewModel class name as a string constant.
 */
package com.jalnenex.idioms.lessons.presentation.popup;

public final class LockedLessonPopupViewModelClass {
  public static String getViewModelClassName() {
    return "com.jalnenex.idioms.lessons.presentation.popup.LockedLessonPopupViewModel";
  }
}
