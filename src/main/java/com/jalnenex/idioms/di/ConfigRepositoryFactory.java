/*
 * Builds a ContentLoader from a UrlProvider via ServiceModule.provideContentLoader;
 * PurchaseRepositoryFactory consumes this ContentLoader to make a BackgroundLoader.
 */
package com.jalnenex.idioms.di;

import loader.ContentLoader;
import urls.UrlProvider;

public final class ConfigRepositoryFactory implements e9.a_2 {

    public static ContentLoader provideConfigRepository(ServiceModule serviceModule, UrlProvider urlProvider) {
        return b9.e_2.d(serviceModule.provideContentLoader(urlProvider));
    }
}
