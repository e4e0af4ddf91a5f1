package com.jalnenex.idioms.learnmechcommon.presentation.volumealert

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.ViewModel
import com.jalnenex.idioms.common.navigation.Navigator

internal class VolumeLevelAlertPopupViewModel @ViewModelInject constructor(
    private val navigator: Navigator,
) : ViewModel() {

    /**
     * Unlike the end-session popup, this stores no value and only unlocks navigation.
     */
    fun close() {
        navigator.unlockNavigation()
    }

}
