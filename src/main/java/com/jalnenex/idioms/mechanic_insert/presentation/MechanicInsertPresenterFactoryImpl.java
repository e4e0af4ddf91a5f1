package com.jalnenex.idioms.mechanic_insert.presentation;

import com.jalnenex.idioms.learnmechcommon.domain.usecase.GetIdiomUseCase;
import com.jalnenex.idioms.mechanics_common.analytics.MechanicAnalyticsHelper;
import e9.a_2;
import app.courses.model.ExerciseType;
import params.InitParams;

/**
 * Creates one InsertionMechViewModel per call from caller-supplied params and freshly fetched
 * dependencies.
 */
public final class MechanicInsertPresenterFactoryImpl implements InsertionMechViewModel.InsertionMechViewModelFactory {
    private final a_2<GetIdiomUseCase> getIdiomUseCaseProvider;
    private final a_2<MechanicAnalyticsHelper> mechAnalyticsHelperProvider;

    public MechanicInsertPresenterFactoryImpl(a_2<GetIdiomUseCase> getIdiomUseCaseProvider, a_2<MechanicAnalyticsHelper> mechAnalyticsHelperProvider) {
        this.getIdiomUseCaseProvider = getIdiomUseCaseProvider;
        this.mechAnalyticsHelperProvider = mechAnalyticsHelperProvider;
    }

    @Override
    public InsertionMechViewModel create(InitParams initParams, ExerciseType exerciseType) {
        // The arguments follow the view model constructor's order. initParams and exerciseType are
        // passed through unchanged.
        return new InsertionMechViewModel(
                initParams,
                exerciseType,
                getIdiomUseCaseProvider.get(),
                mechAnalyticsHelperProvider.get());
    }
}
