package com.jalnenex.idioms.di

import android.app.Activity
import androidx.lifecycle.LifecycleEventObserver
import app.player.Player
import com.jalnenex.idioms.presentation.BackPressCallback
import com.jalnenex.idioms.presentation.IdiomsLifecycleEventObserver
import com.jalnenex.idioms.presentation.MainActivity
import dagger.Lazy
import dagger.Module
import dagger.Provides

/**
 * Installed in the activity component (IdiomsBaseFragment), whose activity is MainActivity.
 */
@Module
class PresentationModule {

    /**
     * Unscoped, so each request builds a new observer. The activity is passed through Lazy, not as
     * a direct reference.
     */
    @Provides
    fun provideLifecycleObserver(
        activity: Lazy<MainActivity>,
        backPressCallback: BackPressCallback,
        audioPlayer: Player,
    ): LifecycleEventObserver =
        IdiomsLifecycleEventObserver(
            activity = activity,
            backPressCallback = backPressCallback,
            audioPlayer = audioPlayer
        )

    /**
     * The app's only activity is MainActivity.
     */
    @Provides
    fun provideMainActivity(activity: Activity): MainActivity = activity as MainActivity
}
