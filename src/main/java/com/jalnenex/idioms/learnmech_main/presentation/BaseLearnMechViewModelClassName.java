/*
 * Returns the fully qualified class name of BaseLearnMechViewModel as a fixed string.
 */
package com.jalnenex.idioms.learnmech_main.presentation;

public final class BaseLearnMechViewModelClassName {
  public static String getClassName() {
    return "com.jalnenex.idioms.learnmech_main.presentation.BaseLearnMechViewModel";
  }
}
