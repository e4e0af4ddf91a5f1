package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import loader.ContentLoader;
import urls.UrlProvider;

public final class ConfigRepositoryFactory {

    /**
     * Returns a ContentLoader, which ServiceModule.provideContentLoader builds from UrlProvider.
     */
    public static ContentLoader provideConfigRepository(ServiceModule serviceModule, UrlProvider urlProvider) {
        return Preconditions.checkNotNullFromProvides(serviceModule.provideContentLoader(urlProvider));
    }
}
