/*
 * Lets the fragment component inject members into an EndSessionPopup.
 */
package com.jalnenex.idioms.learnmechcommon.presentation.endsession;

public interface EndSessionPopupInjector {
  void injectEndSessionPopup(EndSessionPopup popup);
}
