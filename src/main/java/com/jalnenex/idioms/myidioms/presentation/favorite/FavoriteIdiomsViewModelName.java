package com.jalnenex.idioms.myidioms.presentation.favorite;

public final class FavoriteIdiomsViewModelName {
  /**
   * Returns the fully qualified class name of the associated ViewModel.
   */
  public static String viewModelName() {
    // The compiler does not check this string; it must match the view model's fully qualified
    // class name.
    return "com.jalnenex.idioms.myidioms.presentation.favorite.MyFavoriteIdiomsViewModel";
  }
}
