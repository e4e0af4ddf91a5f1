package com.jalnenex.idioms.learnmechcommon.presentation.endsession;


/**
 * The key is built from the class name string above. If that name changes, the key changes with
 * it.
 */
public final class EndSessionPopupViewModelKey implements javax.inject.Provider<String> {
  // Key under which the view model class is registered
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(EndSessionPopupViewModelClassName.getClassName());
  }

  @Override
  public String get() {
    return getKey();
  }
}
