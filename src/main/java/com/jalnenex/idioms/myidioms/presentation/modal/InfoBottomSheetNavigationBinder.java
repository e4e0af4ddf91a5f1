/*
 * Assigns a Navigator directly to the dialog's navigator field, which must be visible in this
 * package.
 */
package com.jalnenex.idioms.myidioms.presentation.modal;

import com.jalnenex.idioms.common.navigation.Navigator;

public final class InfoBottomSheetNavigationBinder {
  public static void setNavigator(InfoBottomSheetDialog fragment, Navigator navigator) {
    fragment.navigator = navigator;
  }
}
