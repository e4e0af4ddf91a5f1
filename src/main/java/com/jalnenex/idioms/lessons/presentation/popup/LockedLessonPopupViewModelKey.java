/*
 * Exposes the popup ViewModel class name as a Provider, with Dagger's not-null check guarding the
 * returned key.
 */
package com.jalnenex.idioms.lessons.presentation.popup;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LockedLessonPopupViewModelKey implements Provider<String> {
  public static String getKey() {
      return Preconditions.checkNotNullFromProvides(LockedLessonPopupViewModelClass.getViewModelClassName());
  }

  @Override
  public String get() {
      return getKey();
  }
}
