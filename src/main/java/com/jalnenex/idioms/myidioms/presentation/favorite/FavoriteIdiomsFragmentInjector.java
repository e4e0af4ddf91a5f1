/*
 * Declares the injection method the component uses for MyFavoriteIdiomsFragment.
 */
package com.jalnenex.idioms.myidioms.presentation.favorite;

public interface FavoriteIdiomsFragmentInjector {

  void inject(MyFavoriteIdiomsFragment favoriteIdiomsFragment);
}
