/*
 * Turns a popup button tap into a LoopAction stored under the popup_result key through the
 * navigator, and closes the popup; the pause and game info popups share it.
 */
package com.jalnenex.idioms.games_common.presentation.popup

import androidx.lifecycle.ViewModel
import com.jalnenex.idioms.common.navigation.Navigator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import loop.control.LoopAction

@HiltViewModel
class PopupViewModel @Inject constructor(
    private val navigator: Navigator
): ViewModel() {

    fun onContinueClick() {
        navigator.putValue("popup_result", LoopAction.CONTINUE)
        navigator.navigateBack()
    }

    fun onRestartClick() {
        navigator.putValue("popup_result", LoopAction.RESTART)
        navigator.navigateBack()
    }

    fun onLeaveClick() {
        navigator.navigateBack()
        navigator.putValue("popup_result", LoopAction.LEAVE)
    }
}
