package com.jalnenex.idioms.lessons.presentation.popup;

import b9.e_2;
import e9.a_2;

public final class LockedLessonPopupViewModelKey implements a_2 {
  public static String getKey() {
      return e_2.d(LockedLessonPopupViewModelClass.getViewModelClassName());
  }

  @Override
  public Object get() {
      // Returns the same value as getKey(), computed again on each call.
      return getKey();
  }
}
