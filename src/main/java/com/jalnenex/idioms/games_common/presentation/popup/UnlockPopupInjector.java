/*
 * The component is cast to this single-method interface so it can inject an UnlockPopup.
 */
package com.jalnenex.idioms.games_common.presentation.popup;

public interface UnlockPopupInjector {
  void inject(UnlockPopup unlockPopup);
}
