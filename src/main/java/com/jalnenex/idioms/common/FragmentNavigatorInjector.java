/*
 * Static setter placing a Navigator into a BaseFragment's navigator field.
 */
package com.jalnenex.idioms.common;

import com.jalnenex.idioms.common.navigation.Navigator;

public final class FragmentNavigatorInjector {
  public static void injectNavigator(BaseFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
