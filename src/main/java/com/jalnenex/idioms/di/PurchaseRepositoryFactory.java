package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import loader.BackgroundLoader;
import loader.ContentLoader;

public final class PurchaseRepositoryFactory {

    /**
     * Builds a BackgroundLoader from the given ContentLoader via
     * ServiceModule.provideCoroutineContentLoader.
     */
    public static BackgroundLoader providePurchaseRepository(ServiceModule serviceModule, ContentLoader loader) {
        return Preconditions.checkNotNullFromProvides(serviceModule.provideCoroutineContentLoader(loader));
    }
}
