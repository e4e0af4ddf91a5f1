package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import com.jalnenex.idioms.database.dao.games.BlockBreakerDao;

import idioms.IdiomRepository;

public final class DataRepositoryFactory {

    /**
     * Returns a BlockBreakerRepository, which ServiceModule.provideBlockBreakerRepository builds
     * from IdiomRepository and BlockBreakerDao.
     */
    public static data.repository.IdiomRepository provideDataRepository(ServiceModule serviceModule, IdiomRepository idiomRepository, BlockBreakerDao blockBreakerDao) {
        return Preconditions.checkNotNullFromProvides(serviceModule.provideBlockBreakerRepository(idiomRepository, blockBreakerDao));
    }
}
