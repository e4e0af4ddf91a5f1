package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import android.content.Context;

import app.player.Player;

public final class ResourceManagerFactory {

    /**
     * Returns the Player built by ServiceModule.provideAudioPlayer from the given Context.
     */
    public static Player provideResourceManager(ServiceModule serviceModule, Context context) {
        return Preconditions.checkNotNullFromProvides(serviceModule.provideAudioPlayer(context));
    }
}
