/*
 * Lets the component inject members into a MyIdiomsMainFragment.
 */
package com.jalnenex.idioms.myidioms.presentation.main;

public interface MyIdiomsMainFragmentInjector {
  void injectFragment(MyIdiomsMainFragment myIdiomsMainFragment);
}
