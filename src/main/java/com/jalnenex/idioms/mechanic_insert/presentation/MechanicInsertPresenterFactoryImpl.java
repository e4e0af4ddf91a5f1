/*
 * Creates InsertionMechViewModel from caller-supplied InitParams and ExerciseType, plus an idiom
 * use case and an analytics helper taken from Providers.
 */
package com.jalnenex.idioms.mechanic_insert.presentation;

import com.jalnenex.idioms.learnmechcommon.domain.usecase.GetIdiomUseCase;
import com.jalnenex.idioms.mechanics_common.analytics.MechanicAnalyticsHelper;
import javax.inject.Provider;
import app.courses.model.ExerciseType;
import params.InitParams;

public final class MechanicInsertPresenterFactoryImpl implements InsertionMechViewModel.InsertionMechViewModelFactory {
    private final Provider<GetIdiomUseCase> getIdiomUseCaseProvider;
    private final Provider<MechanicAnalyticsHelper> mechAnalyticsHelperProvider;

    @javax.inject.Inject
    public MechanicInsertPresenterFactoryImpl(Provider<GetIdiomUseCase> getIdiomUseCaseProvider, Provider<MechanicAnalyticsHelper> mechAnalyticsHelperProvider) {
        this.getIdiomUseCaseProvider = getIdiomUseCaseProvider;
        this.mechAnalyticsHelperProvider = mechAnalyticsHelperProvider;
    }

    /**
     * Providers are queried on every create call, not at construction, so each ViewModel gets
     * whatever they return at that moment. The argument order must match the ViewModel
     * constructor.
     */
    @Override
    public InsertionMechViewModel create(InitParams initParams, ExerciseType exerciseType) {
        return new InsertionMechViewModel(
                initParams,
                exerciseType,
                getIdiomUseCaseProvider.get(),
                mechAnalyticsHelperProvider.get());
    }
}
