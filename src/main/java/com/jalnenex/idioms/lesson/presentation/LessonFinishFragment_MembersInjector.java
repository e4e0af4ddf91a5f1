/*
 * Puts the view model factory into a LessonFinishFragment by direct field assignment, so that
 * field must stay non-private and non-final for this to compile.
 */
package com.jalnenex.idioms.lesson.presentation;

import com.jalnenex.idioms.lesson.presentation.LessonFinishViewModel.LessonFinishViewModelAssistedFactory;

public final class LessonFinishFragment_MembersInjector {
  public static void injectLessonFinishViewModelAssistedFactory(LessonFinishFragment instance,
      LessonFinishViewModelAssistedFactory factory) {
    instance.lessonFinishViewModelAssistedFactory = factory;
  }
}
