/*
 * Loads one idiom for a listening screen and plays its recorded speech through the injected
 * player. The init coroutine fills idiomState once; the show and resume hooks wait on that state
 * before logging or playing, while the play methods read it directly and do nothing until it is
 * set. Each play call sets a new source on the player, seeks it to the start and registers the
 * caller's completion callback.
 */
package com.jalnenex.idioms.mechanic_listen.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.courses.model.IdiomItem
import params.InitParams
import app.player.Player
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.learnmechcommon.domain.usecase.GetIdiomUseCase
import com.jalnenex.idioms.mechanics_common.analytics.MechanicAnalyticsHelper
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ListenAndLearnViewModel @AssistedInject constructor(
    private val audioPlayer: Player,
    @Assisted private val initParams: InitParams,
    private val getIdiomUseCase: GetIdiomUseCase,
    private val mechAnalyticsHelper: MechanicAnalyticsHelper,
) : ViewModel() {

    /**
     * Cleared on the first onMechShow call before its logging coroutine runs, so later calls log
     * nothing even while the first is still waiting for the idiom.
     */
    private var firstShow: Boolean = true

    val idiomState = MutableStateFlow<IdiomItem?>(null)

    init {
        viewModelScope.launch {
            val idiom = getIdiomUseCase.executeAsync(this, initParams)
            // A null result leaves idiomState null, so the coroutines in onMechShow and onResume
            // stay suspended until the view model's scope is cancelled.
            idiom ?: return@launch
            idiomState.value = idiom
        }
    }

    fun onMechShow() {
        if (firstShow) {
            viewModelScope.launch {
                val idiom = idiomState.filterNotNull().first()
                mechAnalyticsHelper.logIdiomScreenShow(
                    idiom = idiom,
                    course = initParams.courseType,
                    idiomNumber = initParams.occurrence,
                )
            }
            firstShow = false
        }
    }

    fun onMechHide() {

    }

    fun stopAudio() {
        audioPlayer.stop()
    }

    /**
     * Every resume waits for the loaded idiom and then plays the example clip, not the main
     * phrase, with a callback that does nothing.
     */
    fun onResume() {
        viewModelScope.launch {
            idiomState.filterNotNull().first()
            playExampleAudio {}
        }
    }

    fun playMainAudio(onPlayStopped: () -> Unit) {
        val idiom = idiomState.value ?: return
        audioPlayer.setSource(idiom.idiomSpeechUrl)
        playFromStart(onPlayStopped)
    }

    fun playExampleAudio(onPlayStopped: () -> Unit) {
        val idiom = idiomState.value ?: return
        audioPlayer.setSource(idiom.exampleSpeechUrl)
        playFromStart(onPlayStopped)
    }

    /**
     * Seeking to 0 makes a repeated call begin from the start of the clip rather than where
     * playback stopped.
     */
    private fun playFromStart(onPlayStopped: () -> Unit) {
        audioPlayer.seekTo(0)
        audioPlayer.setCompletionListener(onPlayStopped)
    }

    @AssistedInject.Factory
    interface Factory {
        fun create(initParams: InitParams): ListenAndLearnViewModel
    }
}
