/*
 * Provides the unlock view model's class name as a string key. The non-null check cannot fail,
 * because the name is a literal.
 */
package com.jalnenex.idioms.journeycommon.presentation;

public final class JourneyUnlockViewModelKeyProvider implements javax.inject.Provider<String> {
  public static String viewModelKey() {
      String className = JourneyUnlockViewModelName.viewModelClassName();
      return dagger.internal.Preconditions.checkNotNullFromProvides(className);
  }

  @Override
  public String get() {
    return viewModelKey();
  }
}
