/*
 * Watches the audio level from GetAudioLevelUseCase and copies each new readable value into two
 * outputs: a one-shot muteEvent and a retained volumeLevel. isVolumeOn reads the retained level.
 * When that level is zero or not yet set, it also fires muteEvent with 0.
 */
package com.jalnenex.idioms.learnmechcommon.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnenex.idioms.common.DataResult as Resource
import com.jalnenex.idioms.common.getOrNull
import com.jalnenex.idioms.common.utils.SingleLiveEvent
import com.jalnenex.idioms.learnmechcommon.domain.usecase.GetAudioLevelUseCase
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VolumeControllerViewModel @Inject constructor(
    private val getAudioLevelUseCase: GetAudioLevelUseCase
) : ViewModel() {

    val muteEvent = SingleLiveEvent<Int>()
    val volumeLevel = MutableLiveData<Int>()

    init {
        viewModelScope.launch {
            getAudioLevelUseCase(Unit).distinctUntilChanged().collect { resource: Resource<Int> ->
                resource.getOrNull()?.let {
                    muteEvent.setValue(it)
                    volumeLevel.value = it
                }
            }
        }
    }

    val isVolumeOn: Boolean get() {
        // Before the first value arrives, the level counts as 0, so the volume reads as off.
        val level = volumeLevel.value ?: 0
        if (level == 0) {
            muteEvent.setValue(0)
        }
        return level != 0
    }
}
