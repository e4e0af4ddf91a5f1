/*
 * Keeps a BottomNavigationView and a NavController in step in both directions.
 * setupWithNavController installs a selection listener that navigates with navigateToItem unless
 * the tapped item is already selected. It also adds a destination listener that checks each menu
 * item whose id matches the new destination or one of its parent graphs. That listener holds the
 * view only weakly and unregisters itself once the view is gone.
 */
package com.jalnenex.idioms.presentation;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;

import com.jalnenex.idioms.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

public final class BottomNavigationHelper {

  private static boolean onNavItemSelected(
      final BottomNavigationView bottomNavigationView,
      NavController navController,
      MenuItem item) {
    // Tapping the item that is already selected returns false without navigating.
    if (bottomNavigationView.getSelectedItemId() != item.getItemId()) {
      return navigateToItem(item, navController);
    }
    return false;
  }

  /**
   * Climbs from the destination through its parent graphs until a node with destId is found or the
   * root is reached; a destination nested inside a graph whose id equals the item's id therefore
   * still counts as a match.
   */
  static boolean hasDestination(NavDestination destination, int destId) {
    NavDestination currentNode = destination;
    while (currentNode.getId() != destId && currentNode.getParent() != null) {
      currentNode = currentNode.getParent();
    }
    return currentNode.getId() == destId;
  }

  public static boolean navigateToItem(MenuItem item, NavController navController) {
    NavOptions.Builder builder = new NavOptions.Builder()
        .setLaunchSingleTop(true)
        .setEnterAnim(android.R.anim.fade_in)
        .setExitAnim(android.R.anim.fade_out)
        .setPopEnterAnim(android.R.anim.fade_in)
        .setPopExitAnim(android.R.anim.fade_out);

    // Items whose order lacks the CATEGORY_SECONDARY bit pop the back stack to main_graph (keeping
    // it) before navigating, so switching tabs does not pile entries up; secondary items leave the
    // stack as it is.
    if ((item.getOrder() & Menu.CATEGORY_SECONDARY) == 0) {
      builder.setPopUpTo(R.id.main_graph, false);
    }

    NavOptions options = builder.build();
    // navigate throws IllegalArgumentException when the item id is not a reachable destination or
    // action; that case returns false, and the view does not select the item.
    try {
      navController.navigate(item.getItemId(), null, options);
    } catch (IllegalArgumentException e) {
      return false;
    }

    return true;
  }

  public static void setupWithNavController(
      final BottomNavigationView bottomNavigationView, final NavController navController) {

    bottomNavigationView.setOnNavigationItemSelectedListener(
        item -> BottomNavigationHelper.onNavItemSelected(bottomNavigationView, navController, item));
    // Weak reference so the listener does not keep the view alive
    final WeakReference<BottomNavigationView> weakReference =
        new WeakReference<>(bottomNavigationView);

    // Add an OnDestinationChangedListener to swap out the checked item when needed.
    navController.addOnDestinationChangedListener(
        new NavController.OnDestinationChangedListener() {
          @Override
          public void onDestinationChanged(
              NavController controller,
              NavDestination destination,
              Bundle arguments) {
            BottomNavigationView view = weakReference.get();
            // After the view has been collected, the listener removes itself from the controller
            // so it stops running on later destination changes.
            if (view == null) {
              navController.removeOnDestinationChangedListener(this);
              return;
            }
            Menu menu = view.getMenu();
            int size = menu.size();
            for (int h = 0; h < size; h++) {
              MenuItem item = menu.getItem(h);
              // Each item is tested separately, so every item matching the destination or any of
              // its parents is checked.
              if (BottomNavigationHelper.hasDestination(destination, item.getItemId())) {
                item.setChecked(true);
              }
            }
          }
        });
  }
}
