/*
 * Supplies the BaseLearnMechViewModel class name both statically and through a javax.inject
 * Provider whose get() delegates to it.
 */
package com.jalnenex.idioms.learnmech_main.presentation;

public final class BaseLearnMechViewModelKeyProvider implements javax.inject.Provider<String> {
  public static String getClassName() {
    // Dagger's checkNotNullFromProvides throws if the name is null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(BaseLearnMechViewModelClassName.getClassName());
  }

  @Override
  public String get() {
    return getClassName();
  }
}
