package com.jalnenex.idioms.lesson.presentation;

import com.jalnenex.idioms.lesson.presentation.LessonFinishViewModel.LessonFinishViewModelAssistedFactory;

/**
 * Writes the field directly, so lessonFinishViewModelAssistedFactory in LessonFinishFragment must
 * stay non-private.
 */
public final class LessonFinishFragment_MembersInjector {
  public static void injectLessonFinishViewModelAssistedFactory(LessonFinishFragment instance,
      LessonFinishViewModelAssistedFactory lessonFinishViewModelAssistedFactory) {
    instance.lessonFinishViewModelAssistedFactory = lessonFinishViewModelAssistedFactory;
  }
}
