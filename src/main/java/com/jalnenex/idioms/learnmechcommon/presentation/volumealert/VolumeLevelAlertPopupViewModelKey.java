package com.jalnenex.idioms.learnmechcommon.presentation.volumealert;


/**
 * The key is built from the class name string. Change both together.
 */
public final class VolumeLevelAlertPopupViewModelKey implements javax.inject.Provider<String> {
  // Key under which the view model class is registered
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(VolumeLevelAlertPopupViewModelClassName.getClassName());
  }

  @Override
  public String get() {
    return getKey();
  }
}
