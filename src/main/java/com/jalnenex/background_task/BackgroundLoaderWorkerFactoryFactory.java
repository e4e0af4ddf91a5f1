/*
 * Supplies BackgroundLoaderWorker_Factory instances built around a provider of BackgroundLoader;
 * each get call makes a new factory through the static create method.
 */
package com.jalnenex.background_task;

import javax.inject.Provider;
import loader.BackgroundLoader;

public final class BackgroundLoaderWorkerFactoryFactory implements Provider {
    /**
     * Passed on unchanged to each factory and never called here, so no loader is made until a
     * worker is created.
     */
    private final Provider<BackgroundLoader> backgroundLoaderProvider;

    public BackgroundLoaderWorkerFactoryFactory(Provider<BackgroundLoader> backgroundLoaderProvider) {
        this.backgroundLoaderProvider = backgroundLoaderProvider;
    }

    @Override
    public BackgroundLoaderWorker_Factory get() {
        return create(backgroundLoaderProvider);
    }

    public static BackgroundLoaderWorker_Factory create(
            Provider<BackgroundLoader> backgroundLoaderProvider) {
        return new BackgroundLoaderWorker_Factory(backgroundLoaderProvider);
    }
}
