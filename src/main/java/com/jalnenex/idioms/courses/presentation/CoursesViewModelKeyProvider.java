package com.jalnenex.idioms.courses.presentation;

public final class CoursesViewModelKeyProvider implements e9.a_2 {
  /**
   * The key is computed only from the view model's class name string.
   */
  public static String key() {
    return b9.e_2.d(
        CoursesViewModelClassName.className()
    );
  }
}
