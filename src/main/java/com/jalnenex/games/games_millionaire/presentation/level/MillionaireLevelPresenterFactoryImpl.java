/*
 * Creates a MillionaireLevelViewModel from GameParams plus five dependencies taken from injected
 * providers. It keeps the providers, not their values, and create asks every provider for an
 * instance on each call. Whether two view models share a dependency therefore depends on how that
 * provider is bound.
 */
package com.jalnenex.games.games_millionaire.presentation.level;

import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper;
import com.jalnenex.idioms.games_common.domain.entity.GameParams;
import com.jalnenex.idioms.games_common.domain.usecase.GetGameIdiomsUseCase;
import com.jalnenex.idioms.games_common.domain.usecase.GetGameUseCase;
import com.jalnenex.idioms.games_common.domain.usecase.ShowUnlockStateUseCase;
import javax.inject.Provider;

public final class MillionaireLevelPresenterFactoryImpl implements MillionaireLevelViewModel.Factory {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<GetGameUseCase> levelUseCaseProvider;

  private final Provider<GetGameIdiomsUseCase> progressUseCaseProvider;

  private final Provider<ShowUnlockStateUseCase> gameUseCaseProvider;

  private final Provider<GameFlowAnalyticsHelper> analyticsHelperProvider;

  /**
   * Provider-typed parameters let the constructor run without building any dependency; nothing is
   * fetched until create.
   */
  @javax.inject.Inject
  public MillionaireLevelPresenterFactoryImpl(Provider<Navigator> navigatorProvider,
      Provider<GetGameUseCase> levelUseCaseProvider,
      Provider<GetGameIdiomsUseCase> progressUseCaseProvider,
      Provider<ShowUnlockStateUseCase> gameUseCaseProvider,
      Provider<GameFlowAnalyticsHelper> analyticsHelperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.levelUseCaseProvider = levelUseCaseProvider;
    this.progressUseCaseProvider = progressUseCaseProvider;
    this.gameUseCaseProvider = gameUseCaseProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public MillionaireLevelViewModel create(GameParams params) {
    // Arguments are passed by position and go by type, not field name: levelUseCaseProvider yields
    // GetGameUseCase, progressUseCaseProvider yields GetGameIdiomsUseCase, and gameUseCaseProvider
    // yields ShowUnlockStateUseCase.
    return new MillionaireLevelViewModel(params, navigatorProvider.get(), levelUseCaseProvider.get(), progressUseCaseProvider.get(), gameUseCaseProvider.get(), analyticsHelperProvider.get());
  }
}
