package com.jalnenex.idioms.learnmechcommon.presentation.endsession

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.ViewModel
import com.jalnenex.idioms.common.navigation.Navigator

internal class EndSessionPopupViewModel @ViewModelInject constructor(
    private val navigator: Navigator,
) : ViewModel() {

    fun endSession() {
        // The value is stored before navigation is unlocked. Null marks a plain end and true marks
        // the flagged one.
        navigator.putValue("end_session", null)
        navigator.unlockNavigation()
    }

    fun endSessionWithFlag() {
        navigator.putValue("end_session", true)
        navigator.unlockNavigation()
    }

}
