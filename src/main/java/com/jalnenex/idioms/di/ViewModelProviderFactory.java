package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import com.jalnenex.idioms.presentation.BackPressCallback;
import com.jalnenex.idioms.presentation.MainActivity;

import app.player.Player;

public final class ViewModelProviderFactory {

    /**
     * The result is typed androidx.lifecycle.LifecycleEventObserver. provideLifecycleObserver receives the tracker,
     * the back-press callback and the player, in that order.
     */
    public static androidx.lifecycle.LifecycleEventObserver provideViewModel(PresentationModule presentationModule, dagger.Lazy<MainActivity> activityTracker, BackPressCallback backPressCallback, Player player) {
        return Preconditions.checkNotNullFromProvides(presentationModule.provideLifecycleObserver(activityTracker, backPressCallback, player));
    }

}
