/*
 * Declares one method that injects a CoursesFragment's dependencies.
 */
package com.jalnenex.idioms.courses.presentation;

public interface CoursesFragmentInjector {
  void inject(CoursesFragment coursesFragment);
}
