package com.jalnenex.background_task;

import javax.inject.Provider;
import loader.BackgroundLoader;

public final class BackgroundLoaderWorkerFactoryFactory {

    /**
     * Returns a new factory on every call and caches nothing.
     */
    public static BackgroundLoaderWorker_Factory create(
            Provider<BackgroundLoader> backgroundLoaderProvider) {
        return new BackgroundLoaderWorker_Factory(backgroundLoaderProvider);
    }
}
