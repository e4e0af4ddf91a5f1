package com.jalnenex.idioms.presentation;

import androidx.lifecycle.LifecycleEventObserver;

import com.jalnenex.idioms.common.navigation.Navigator;

public final class MainActivityPropertySetters {
  /**
   * Stores the given observer in the lifecycleEventObserver field. That field must stay visible from
   * this package.
   */
  public static void setViewModelFactory(MainActivity instance,
      LifecycleEventObserver viewModelFactory) {
    instance.lifecycleEventObserver = viewModelFactory;
  }

  public static void setNavigator(MainActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
