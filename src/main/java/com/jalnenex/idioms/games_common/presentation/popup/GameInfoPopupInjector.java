/*
 * The component is cast to this single-method interface so it can inject a GameInfoPopup.
 */
package com.jalnenex.idioms.games_common.presentation.popup;

public interface GameInfoPopupInjector {
  void inject(GameInfoPopup gameInfoPopup);
}
