/*
 * Builds a CategoryRepository by handing an IdiomRepository to
 * ServiceModule.provideDataSourceRepository and returning the result through b9.e_2.d.
 */
package com.jalnenex.idioms.di;

import data.repository.CategoryRepository;
import idioms.IdiomRepository;

public final class LocalRepositoryFactory implements e9.a_2 {

    public static CategoryRepository provideLocalRepository(ServiceModule serviceModule, IdiomRepository idiomRepository) {
        return b9.e_2.d(serviceModule.provideDataSourceRepository(idiomRepository));
    }
}
