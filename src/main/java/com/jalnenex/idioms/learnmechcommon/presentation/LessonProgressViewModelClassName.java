/*
 * Returns the fully qualified class name of LessonProgressViewModel as a fixed string.
 */
package com.jalnenex.idioms.learnmechcommon.presentation;

public final class LessonProgressViewModelClassName {
  public static String getClassName() {
    return "com.jalnenex.idioms.learnmechcommon.presentation.LessonProgressViewModel";
  }
}
