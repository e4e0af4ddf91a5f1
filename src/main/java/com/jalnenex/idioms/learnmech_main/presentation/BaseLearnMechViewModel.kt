/*
 * Handles a lesson mechanic screen's close and no-volume actions through the navigator. Closing
 * opens the end-session popup and collects the navigator's "end_session" value in viewModelScope,
 * passing each emission to SessionEndCollector. When the view model is cleared, that value is
 * reset to null.
 */
package com.jalnenex.idioms.learnmech_main.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BaseLearnMechViewModel @Inject constructor(internal val navigator: Navigator) : ViewModel() {

    private var job: Job? = null

    override fun onCleared() {
        super.onCleared()
        navigator.putValue("end_session", null)
    }

    fun onNoOp() {}

    fun onCloseClick() {
        navigator.navigate(NavDestination.LESSON_END_SESSION_POPUP)
        // Cancels any earlier collector, so repeated close taps leave only one collecting.
        job?.cancel()
        job = viewModelScope.launch {
            navigator.observeValue<Boolean?>("end_session")
                ?.collect(SessionEndCollector(this@BaseLearnMechViewModel))
        }
    }

    fun showNoVolumeAlert() {
        navigator.navigate(NavDestination.LESSON_MECH_NO_VOLUME_ALERT)
    }
}
