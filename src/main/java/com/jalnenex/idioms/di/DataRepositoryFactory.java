/*
 * Builds a BlockBreakerRepository by passing an IdiomRepository and the BlockBreakerDao from
 * GamesDaoFactory to ServiceModule.provideBlockBreakerRepository, then returns it through
 * b9.e_2.d.
 */
package com.jalnenex.idioms.di;

import com.jalnenex.idioms.database.dao.games.BlockBreakerDao;

import games.BlockBreakerRepository;
import idioms.IdiomRepository;

public final class DataRepositoryFactory implements e9.a_2 {

    public static BlockBreakerRepository provideDataRepository(ServiceModule serviceModule, IdiomRepository idiomRepository, BlockBreakerDao blockBreakerDao) {
        return b9.e_2.d(serviceModule.provideBlockBreakerRepository(idiomRepository, blockBreakerDao));
    }
}
