/*
 * Lets the fragment component inject members into a VolumeLevelAlertPopup.
 */
package com.jalnenex.idioms.learnmechcommon.presentation.volumealert;

public interface VolumeLevelAlertPopupInjector {
  void injectVolumeLevelAlertPopup(VolumeLevelAlertPopup popup);
}
