/*
 * Lets the component inject members into a MainActivity.
 */
package com.jalnenex.idioms.presentation;

public interface MainActivityInjector {
  void injectActivity(MainActivity mainActivity);
}
