package com.jalnenex.idioms.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject
import app.player.Player
import dagger.Lazy

/**
 * Ties the back-press callback to the activity, pauses audio when the activity stops and stops it
 * when the activity is destroyed.
 */
class IdiomsLifecycleEventObserver @Inject constructor(
    private val activity: Lazy<MainActivity>,
    private val backPressCallback: BackPressCallback,
    private val audioPlayer: Player
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

        // Runs once on create. Added without a lifecycle, the callback stays below the screens'
        // own back callbacks, also after the activity stops and starts again; it goes with the
        // activity's dispatcher.
        if (event == Lifecycle.Event.ON_CREATE) {
            activity.get().onBackPressedDispatcher.addCallback(backPressCallback)
        }

        when (event) {
            Lifecycle.Event.ON_STOP -> {
                audioPlayer.pause()
            }

            Lifecycle.Event.ON_DESTROY -> {
                audioPlayer.stop()
            }

            else -> Unit
        }
    }
}
