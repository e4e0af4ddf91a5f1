package com.jalnenex.idioms.presentation;

import androidx.lifecycle.q_2;

import com.jalnenex.idioms.common.navigation.Navigator;

public final class MainActivityPropertySetters {
  /**
   * Stores the given q_2 in the lifecycleEventObserver field. That field must stay visible from
   * this package.
   */
  public static void setViewModelFactory(MainActivity instance,
      q_2 viewModelFactory) {
    instance.lifecycleEventObserver = viewModelFactory;
  }

  public static void setNavigator(MainActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
