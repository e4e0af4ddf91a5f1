/*
 * Supplies the PagerControllerViewModel class name through a javax.inject Provider; get() and the
 * static getter return the same null-checked string.
 */
package com.jalnenex.idioms.learnmechcommon.presentation;

public final class PagerControllerViewModelKeyProvider implements javax.inject.Provider<String> {
  public static String getClassName() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PagerControllerViewModelClassName.getClassName());
  }

  @Override
  public String get() {
    return getClassName();
  }
}
