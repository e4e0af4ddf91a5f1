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

        // Runs on every event; scoping to source lets the dispatcher drop the callback when source
        // is destroyed.
        activity.get().onBackPressedDispatcher.addCallback(source, backPressCallback)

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
