package com.jalnenex.idioms.learnmechcommon.presentation;

public final class VolumeControllerViewModelKeyProvider implements e9.a_2 {
  public static String getClassName() {
    // Passes the name from VolumeControllerViewModelClassName; the two must stay in step.
    return b9.e_2.d(VolumeControllerViewModelClassName.getClassName());
  }
}
