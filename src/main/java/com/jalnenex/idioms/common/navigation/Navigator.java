package com.jalnenex.idioms.common.navigation;

import android.view.View;

import java.util.Map;

public interface Navigator {
  /**
   * Back: pops the current screen, or finishes the activity on a screen that is not kept on the
   * back stack (then false).
   */
  boolean navigateBack();

  void nextScreen(NavDestination screen, NavigationOptions options,
      Map<View, String> sharedViews);

  /**
   * Goes to screen (null and UNKNOWN are ignored): the name the callers use for nextScreen.
   */
  default void navigate(NavDestination screen) {
    nextScreen(screen, null, null);
  }

  /**
   * Goes to screen with the route's params.
   */
  default void navigate(NavDestination screen, NavigationOptions params) {
    nextScreen(screen, params, null);
  }

  <T> void putValue(String key, T value);

  <T> T getValue(String key, boolean clear);

  <T> kotlinx.coroutines.flow.Flow<T> observeValue(String key);

  static final class NavigatorDefaults {
    // Each set bit of the mask leaves the matching argument at its default (null).
    public static void nextScreen(Navigator $this, NavDestination screen,
        NavigationOptions options, Map sharedViews, int $mask, Object $handler) {
      // A non-null handler marks a super call with default arguments, and this path always rejects
      // it.
      if ($handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: nextScreen");
      }
      if (($mask & 0x1) != 0) {
        screen = null;
      }
      if (($mask & 0x2) != 0) {
        options = null;
      }
      if (($mask & 0x4) != 0) {
        sharedViews = null;
      }
      // Example: mask 0x6 keeps screen and passes null for options and sharedViews; mask 0x7
      // passes null for all three.
      $this.nextScreen(screen, options, sharedViews);
    }
  }

  public static interface NavigationOptions {
  }
}
