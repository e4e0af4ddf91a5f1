/*
 * Supplies the CoursesViewModel class name string, both statically through key() and as a Provider
 * through get().
 */
package com.jalnenex.idioms.courses.presentation;

public final class CoursesViewModelKeyProvider implements javax.inject.Provider<String> {
  public static String key() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        CoursesViewModelClassName.className()
    );
  }

  @Override
  public String get() {
    return key();
  }
}
