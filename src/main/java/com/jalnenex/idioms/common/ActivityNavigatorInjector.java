/*
 * Static setter placing a Navigator into a BackNavigationFragment's navigator field.
 */
package com.jalnenex.idioms.common;

import com.jalnenex.idioms.common.navigation.Navigator;

public final class ActivityNavigatorInjector {
  public static void injectNavigator(BackNavigationFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
