package com.jalnenex.idioms.learnmechcommon.presentation.endsession

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import com.jalnenex.idioms.common.navigation.Navigator

@HiltViewModel
internal class EndSessionPopupViewModel @Inject constructor(
    private val navigator: Navigator,
) : ViewModel() {

    fun endSession() {
        // The value is stored before navigation is unlocked. Null marks a plain end and true marks
        // the flagged one.
        navigator.putValue("end_session", null)
        navigator.navigateBack()
    }

    fun endSessionWithFlag() {
        navigator.putValue("end_session", true)
        navigator.navigateBack()
    }

}
