/*
 * Static helpers that write an AnimationController and a LessonsViewModelAssistedFactory straight
 * into LessonsFragment fields. Each call overwrites the earlier value, and both fields must stay
 * non-private and non-final for these assignments to compile.
 */
package com.jalnenex.idioms.lessons.presentation;

import com.jalnenex.idioms.lessons.presentation.LessonsViewModel.LessonsViewModelAssistedFactory;
import com.jalnenex.idioms.lessons.presentation.list.AnimationController;

public final class LessonsFragment_MembersInjector {
  public static void injectAnimationController(LessonsFragment instance,
      AnimationController listPresenter) {
    instance.animationController = listPresenter;
  }

  public static void injectLessonsViewModelAssistedFactory(LessonsFragment instance,
      LessonsViewModelAssistedFactory factory) {
    instance.lessonsViewModelAssistedFactory = factory;
  }
}
