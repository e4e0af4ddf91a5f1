/*
 * Builds BackgroundLoaderWorker instances through Hilt's worker factory contract, pairing the
 * framework's context and parameters with a BackgroundLoader.
 */
package com.jalnenex.background_task;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;
import loader.BackgroundLoader;

public final class BackgroundLoaderWorker_Factory implements androidx.hilt.work.WorkerAssistedFactory<BackgroundLoaderWorker> {
    private final Provider<BackgroundLoader> backgroundLoaderProvider;

    BackgroundLoaderWorker_Factory(Provider<BackgroundLoader> backgroundLoaderProvider) {
        this.backgroundLoaderProvider = backgroundLoaderProvider;
    }

    @Override
    public BackgroundLoaderWorker create(Context context, WorkerParameters params) {
        // Asks the provider for a loader on every call, so each worker gets whatever instance the
        // provider returns at that moment.
        return new BackgroundLoaderWorker(context, params, this.backgroundLoaderProvider.get());
    }
}
