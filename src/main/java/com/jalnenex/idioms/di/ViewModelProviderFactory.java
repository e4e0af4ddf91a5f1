/*
 * Passes the u8.a_2<MainActivity> argument named activityTracker, a BackPressCallback and a Player
 * to PresentationModule.provideLifecycleObserver, and returns the androidx.lifecycle.q_2 result
 * through b9.e_2.d.
 */
package com.jalnenex.idioms.di;

import com.jalnenex.idioms.presentation.BackPressCallback;
import com.jalnenex.idioms.presentation.MainActivity;

import app.player.Player;

public final class ViewModelProviderFactory implements e9.a_2 {

    public static androidx.lifecycle.q_2 provideViewModel(PresentationModule presentationModule, u8.a_2<MainActivity> activityTracker, BackPressCallback backPressCallback, Player player) {
        return b9.e_2.d(presentationModule.provideLifecycleObserver(activityTracker, backPressCallback, player));
    }

}
