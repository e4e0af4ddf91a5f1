/*
 * Gives the view model's fully qualified class name, which EndSessionPopupViewModelKey returns as
 * its key.
 */
package com.jalnenex.idioms.learnmechcommon.presentation.endsession;

public final class EndSessionPopupViewModelClassName {
  public static String getClassName() {
    return "com.jalnenex.idioms.learnmechcommon.presentation.endsession.EndSessionPopupViewModel";
  }
}
