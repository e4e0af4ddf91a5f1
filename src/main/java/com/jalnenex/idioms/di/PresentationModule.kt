package com.jalnenex.idioms.di

import androidx.lifecycle.LifecycleEventObserver
import com.jalnenex.idioms.presentation.BackPressCallback
import com.jalnenex.idioms.presentation.IdiomsLifecycleEventObserver
import com.jalnenex.idioms.presentation.MainActivity
import dagger.Module
import dagger.Provides
import injection.InstanceProvider
import player.IdiomPlayer

@Module
class PresentationModule {

    /**
     * Unscoped, so each request builds a new observer. The activity is passed through
     * InstanceProvider, not as a direct reference.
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
}
