package com.jalnenex.idioms.unlock.presentation;

/**
 * CoursesUnlockFragmentBase casts its component to this type and calls inject with itself.
 */
public interface UnlockFragmentInjector {
  void inject(CoursesUnlockFragment fragment);
}
