package com.jalnenex.idioms.onboarding.presentation;

public final class OnboardingViewModelProvider implements javax.inject.Provider<String> {
  // Returns the view model's class name, used as its key.
  public static String viewModelKey() {
    // This string must follow any rename or move of the view model class.
    return dagger.internal.Preconditions.checkNotNullFromProvides(OnboardingViewModelName.className());
  }

  @Override
  public String get() {
    return viewModelKey();
  }
}
