package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import data.repository.CategoryRepository;
import idioms.IdiomRepository;

public final class LocalRepositoryFactory {

    /**
     * Returns a CategoryRepository, which ServiceModule.provideDataSourceRepository builds from
     * IdiomRepository.
     */
    public static CategoryRepository provideLocalRepository(ServiceModule serviceModule, IdiomRepository idiomRepository) {
        return Preconditions.checkNotNullFromProvides(serviceModule.provideDataSourceRepository(idiomRepository));
    }
}
