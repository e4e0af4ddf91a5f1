/*
 * Turns an IdiomAppRepository into the AppRepository that ServiceModule.provideDataRepository
 * returns, and passes that result through b9.e_2.d.
 */
package com.jalnenex.idioms.di;

import com.jalnenex.idioms.data.repositories.IdiomAppRepository;

import repository.AppRepository;

public final class DataRepositoryProviderFactory implements e9.a_2 {

    public static AppRepository provideRepository(ServiceModule serviceModule, IdiomAppRepository repository) {
        return b9.e_2.d(serviceModule.provideDataRepository(repository));
    }
}
