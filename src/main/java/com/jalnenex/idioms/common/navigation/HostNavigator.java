package com.jalnenex.idioms.common.navigation;

import androidx.appcompat.app.c_2;
import androidx.navigation.NavController;
import n9.a_2;

public interface HostNavigator extends Navigator {
  /**
   * Binds this navigator to an activity, a NavController source and a listener.
   */
  void attachHost(c_2 activity, a_2<? extends NavController> navHost,
      NavigationListener listener);
}
