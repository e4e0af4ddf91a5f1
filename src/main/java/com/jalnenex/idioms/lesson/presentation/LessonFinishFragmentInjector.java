/*
 * Lets the fragment component inject members into a LessonFinishFragment.
 */
package com.jalnenex.idioms.lesson.presentation;

public interface LessonFinishFragmentInjector {
  void injectLessonFinishFragment(LessonFinishFragment fragment);
}
