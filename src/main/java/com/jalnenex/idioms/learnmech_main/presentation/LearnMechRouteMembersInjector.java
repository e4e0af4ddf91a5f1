/*
 * Static helper that assigns the injected Navigator to a LearnMechRouteFragment's navigator field.
 */
package com.jalnenex.idioms.learnmech_main.presentation;

import com.jalnenex.idioms.common.navigation.Navigator;

public final class LearnMechRouteMembersInjector {
  public static void injectNavigator(LearnMechRouteFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
