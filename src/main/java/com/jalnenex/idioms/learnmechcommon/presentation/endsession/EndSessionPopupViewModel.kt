/*
 * Ends the session from the popup: each method puts a value under "end_session", either null or
 * true, and only then navigates back through the injected Navigator.
 */
package com.jalnenex.idioms.learnmechcommon.presentation.endsession

import javax.inject.Inject as ViewModelInject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import com.jalnenex.idioms.common.navigation.Navigator

@HiltViewModel
internal class EndSessionPopupViewModel @ViewModelInject constructor(
    private val navigator: Navigator,
) : ViewModel() {

    /**
     * This stores null, not false, so no flag is set under the key.
     */
    fun endSession() {
        navigator.putValue("end_session", null)
        navigator.unlockNavigation()
    }

    fun endSessionWithFlag() {
        navigator.putValue("end_session", true)
        navigator.unlockNavigation()
    }

}

/** Closes the popup: navigation goes back to the screen below. */
private fun Navigator.unlockNavigation() {
    navigateBack()
}
