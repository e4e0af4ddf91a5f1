/*
 * The component is cast to this single-method interface so it can inject a PausePopup.
 */
package com.jalnenex.idioms.games_common.presentation.popup;

public interface PausePopupInjector {
  void inject(PausePopup pausePopup);
}
