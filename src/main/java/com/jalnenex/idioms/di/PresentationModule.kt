/*
 * Wires the activity-level lifecycle observer and passes MainActivity through dagger.Lazy. The
 * activity is looked up only on the first get(), and Lazy returns that same instance afterwards.
 */
package com.jalnenex.idioms.di

import android.app.Activity
import androidx.lifecycle.LifecycleEventObserver
import com.jalnenex.idioms.presentation.BackPressCallback
import com.jalnenex.idioms.presentation.IdiomsLifecycleEventObserver
import com.jalnenex.idioms.presentation.MainActivity
import dagger.Module
import dagger.Provides
import dagger.Lazy as InstanceProvider
import app.player.Player as IdiomPlayer

@Module
class PresentationModule {

    /**
     * Unscoped, so each injection gets a new observer; the MainActivity it receives comes from
     * provideMainActivity, whose cast throws if the bound Activity is another type.
     */
    @Provides
    fun provideLifecycleObserver(
        activity: InstanceProvider<MainActivity>,
        backPressCallback: BackPressCallback,
        audioPlayer:  IdiomPlayer,
    ): LifecycleEventObserver =
        IdiomsLifecycleEventObserver(
            activity = activity,
            backPressCallback = backPressCallback,
            audioPlayer = audioPlayer
        )

    /**
     * Installed in the activity component (IdiomsBaseFragment), whose activity is MainActivity.
     */
    @Provides
    fun provideMainActivity(activity: Activity): MainActivity = activity as MainActivity
}
