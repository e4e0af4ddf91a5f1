/*
 * Builds an ExerciseRepository by passing an IdiomRepository and the HiddenGemDao from
 * HiddenGemDaoFactory to ServiceModule.provideHiddenGemRepository, then returns it through
 * b9.e_2.d.
 */
package com.jalnenex.idioms.di;

import com.jalnenex.idioms.database.dao.games.HiddenGemDao;

import data.repository.ExerciseRepository;
import idioms.IdiomRepository;

public final class ProgressDataFactory implements e9.a_2 {

    public static ExerciseRepository provideProgressData(ServiceModule serviceModule, IdiomRepository idiomRepository, HiddenGemDao hiddenGemDao) {
        return b9.e_2.d(serviceModule.provideHiddenGemRepository(idiomRepository, hiddenGemDao));
    }
}
