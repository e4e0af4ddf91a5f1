/*
 * Lets the component inject members into an OnboardingFragment.
 */
package com.jalnenex.idioms.onboarding.presentation;

public interface OnboardingFragmentInjector {
  void injectFragment(OnboardingFragment onboardingFragment);
}
