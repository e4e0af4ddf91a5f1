/*
 * Lets the component inject members into an InfoBottomSheetDialog.
 */
package com.jalnenex.idioms.myidioms.presentation.modal;

public interface InfoBottomSheetInjector {
  void injectDialog(InfoBottomSheetDialog infoBottomSheetDialog);
}
