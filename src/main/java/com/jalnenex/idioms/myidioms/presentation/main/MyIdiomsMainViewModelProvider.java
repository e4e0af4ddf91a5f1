package com.jalnenex.idioms.myidioms.presentation.main;

public final class MyIdiomsMainViewModelProvider implements javax.inject.Provider<String> {
  // Returns the view model's class name, used as its key.
  public static String viewModelKey() {
    // This string must follow any rename or move of the view model class.
    return dagger.internal.Preconditions.checkNotNullFromProvides(MyIdiomsMainViewModelName.className());
  }

  @Override
  public String get() {
    return viewModelKey();
  }
}
