package com.jalnenex.idioms.learnmechcommon.presentation.volumealert

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import com.jalnenex.idioms.common.navigation.Navigator

@HiltViewModel
internal class VolumeLevelAlertPopupViewModel @Inject constructor(
    private val navigator: Navigator,
) : ViewModel() {

    /**
     * Unlike the end-session popup, this stores no value and only unlocks navigation.
     */
    fun close() {
        navigator.navigateBack()
    }

}
