/*
 * Single-method interface that receives the NavDestination of a navigation.
 */
package com.jalnenex.idioms.common.navigation;

public interface NavigationListener {
  void onNavigate(NavDestination screen);
}
