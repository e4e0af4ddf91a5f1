package com.jalnenex.background_task;

import inject.Provider;
import loader.BackgroundLoader;

public final class BackgroundLoaderWorkerFactoryFactory implements Provider {

    /**
     * Returns a new factory on every call and caches nothing.
     */
    public static BackgroundLoaderWorker_Factory create(
            Provider<BackgroundLoader> backgroundLoaderProvider) {
        return new BackgroundLoaderWorker_Factory(backgroundLoaderProvider);
    }
}
