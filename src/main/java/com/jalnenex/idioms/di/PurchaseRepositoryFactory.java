/*
 * Builds a BackgroundLoader from a ContentLoader via ServiceModule.provideCoroutineContentLoader;
 * SearchRepositoryFactory and SyncRepositoryFactory consume the result.
 */
package com.jalnenex.idioms.di;

import loader.BackgroundLoader;
import loader.ContentLoader;

public final class PurchaseRepositoryFactory implements e9.a_2 {

    public static BackgroundLoader providePurchaseRepository(ServiceModule serviceModule, ContentLoader loader) {
        return b9.e_2.d(serviceModule.provideCoroutineContentLoader(loader));
    }
}
