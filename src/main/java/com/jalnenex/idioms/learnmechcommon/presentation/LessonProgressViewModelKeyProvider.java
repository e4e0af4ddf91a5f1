package com.jalnenex.idioms.learnmechcommon.presentation;

public final class LessonProgressViewModelKeyProvider implements e9.a_2 {
  public static String getClassName() {
    // Passes the name from LessonProgressViewModelClassName; the two must stay in step.
    return b9.e_2.d(LessonProgressViewModelClassName.getClassName());
  }
}
