/*
 * Closes the volume alert: close only navigates back through the injected Navigator. It stores no
 * value, unlike the end-session popup, and keeps no state of its own.
 */
package com.jalnenex.idioms.learnmechcommon.presentation.volumealert

import javax.inject.Inject as ViewModelInject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import com.jalnenex.idioms.common.navigation.Navigator

@HiltViewModel
internal class VolumeLevelAlertPopupViewModel @ViewModelInject constructor(
    private val navigator: Navigator,
) : ViewModel() {

    fun close() {
        navigator.unlockNavigation()
    }

}

/** Closes the popup: navigation goes back to the screen below. */
private fun Navigator.unlockNavigation() {
    navigateBack()
}
