/*
 * Lets the fragment component inject members into a LessonsFragment.
 */
package com.jalnenex.idioms.lessons.presentation;

public interface LessonsFragmentInjector {
  void injectLessonsFragment(LessonsFragment fragment);
}
