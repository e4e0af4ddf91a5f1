package com.jalnenex.idioms.learnmech_main.presentation;

public final class BaseLearnMechViewModelKeyProvider implements e9.a_2 {
  public static String getClassName() {
    // Passes the name from BaseLearnMechViewModelClassName, so both files must change together
    // when the view model moves.
    return b9.e_2.d(BaseLearnMechViewModelClassName.getClassName());
  }
}
