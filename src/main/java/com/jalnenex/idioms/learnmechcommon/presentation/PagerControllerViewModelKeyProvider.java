package com.jalnenex.idioms.learnmechcommon.presentation;

public final class PagerControllerViewModelKeyProvider implements e9.a_2 {
  public static String getClassName() {
    // Passes the name from PagerControllerViewModelClassName; the two must stay in step.
    return b9.e_2.d(PagerControllerViewModelClassName.getClassName());
  }
}
