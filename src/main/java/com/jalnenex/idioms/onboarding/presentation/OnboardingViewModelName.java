/*
 * Joins the package prefix and simple name to form the view model's class name.
 */
package com.jalnenex.idioms.onboarding.presentation;

public final class OnboardingViewModelName {
  /**
   * Yields "com.jalnenex.idioms.onboarding.presentation.OnboardingViewModel".
   */
  public static String className() {
    StringBuilder builder = new StringBuilder();
    builder.append("com.jalnenex.idioms.onboarding.presentation.").append("OnboardingViewModel");
    return builder.toString();
  }
}
