package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import com.jalnenex.idioms.database.dao.games.HiddenGemDao;

import data.repository.ExerciseRepository;
import idioms.IdiomRepository;

public final class ProgressDataFactory {

    /**
     * Returns an ExerciseRepository, which ServiceModule.provideHiddenGemRepository builds from
     * IdiomRepository and HiddenGemDao.
     */
    public static ExerciseRepository provideProgressData(ServiceModule serviceModule, IdiomRepository idiomRepository, HiddenGemDao hiddenGemDao) {
        return Preconditions.checkNotNullFromProvides(serviceModule.provideHiddenGemRepository(idiomRepository, hiddenGemDao));
    }
}
