/*
 * Builds a Player from ServiceModule.provideAudioPlayer with a Context and returns it through
 * b9.e_2.d; ViewModelProviderFactory takes a Player.
 */
package com.jalnenex.idioms.di;

import android.content.Context;

import app.player.Player;

public final class ResourceManagerFactory implements e9.a_2 {

    public static Player provideResourceManager(ServiceModule serviceModule, Context context) {
        return b9.e_2.d(serviceModule.provideAudioPlayer(context));
    }
}
