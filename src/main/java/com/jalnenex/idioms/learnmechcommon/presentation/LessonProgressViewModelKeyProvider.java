/*
 * Supplies the LessonProgressViewModel class name through a javax.inject Provider; get() and the
 * static getter return the same null-checked string.
 */
package com.jalnenex.idioms.learnmechcommon.presentation;

public final class LessonProgressViewModelKeyProvider implements javax.inject.Provider<String> {
  public static String getClassName() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(LessonProgressViewModelClassName.getClassName());
  }

  @Override
  public String get() {
    return getClassName();
  }
}
