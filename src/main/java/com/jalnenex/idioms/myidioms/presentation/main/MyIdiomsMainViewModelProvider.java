package com.jalnenex.idioms.myidioms.presentation.main;

public final class MyIdiomsMainViewModelProvider implements e9.a_2 {
  // Returns the view model's class name, used as its key.
  public static String viewModelKey() {
    // This string must follow any rename or move of the view model class.
    return b9.e_2.d(MyIdiomsMainViewModelName.className());
  }
}
