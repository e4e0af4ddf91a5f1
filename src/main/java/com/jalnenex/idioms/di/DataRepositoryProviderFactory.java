package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import com.jalnenex.idioms.data.repositories.IdiomAppRepository;

import repository.AppRepository;

public final class DataRepositoryProviderFactory {

    /**
     * Exposes an AppRepository that ServiceModule.provideDataRepository builds from
     * IdiomAppRepository.
     */
    public static AppRepository provideRepository(ServiceModule serviceModule, IdiomAppRepository repository) {
        return Preconditions.checkNotNullFromProvides(serviceModule.provideDataRepository(repository));
    }
}
