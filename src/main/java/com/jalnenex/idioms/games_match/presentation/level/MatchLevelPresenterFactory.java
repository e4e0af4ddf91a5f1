package com.jalnenex.idioms.games_match.presentation.level;

import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper;
import com.jalnenex.idioms.games_common.domain.entity.GameParams;
import com.jalnenex.idioms.games_common.domain.usecase.GetGameIdiomsUseCase;
import com.jalnenex.idioms.games_common.domain.usecase.GetGameUseCase;
import com.jalnenex.idioms.games_common.domain.usecase.ShowUnlockStateUseCase;

/**
 * Returns a new MatchLevelViewModel on every create call.
 */
public final class MatchLevelPresenterFactory implements MatchLevelViewModel.Factory {
  private final e9.a_2<Navigator> navigator;

  private final e9.a_2<GetGameUseCase> getGameUseCase;

  private final e9.a_2<GetGameIdiomsUseCase> getGameIdiomsUseCase;

  private final e9.a_2<ShowUnlockStateUseCase> showUnlockStateUseCase;

  private final e9.a_2<GameFlowAnalyticsHelper> analyticsHelper;

  /**
   * Only stores its arguments. Nothing is fetched until create.
   */
  public MatchLevelPresenterFactory(e9.a_2<Navigator> navigator,
      e9.a_2<GetGameUseCase> getGameUseCase, e9.a_2<GetGameIdiomsUseCase> getGameIdiomsUseCase,
      e9.a_2<ShowUnlockStateUseCase> showUnlockStateUseCase,
      e9.a_2<GameFlowAnalyticsHelper> analyticsHelper) {
    this.navigator = navigator;
    this.getGameUseCase = getGameUseCase;
    this.getGameIdiomsUseCase = getGameIdiomsUseCase;
    this.showUnlockStateUseCase = showUnlockStateUseCase;
    this.analyticsHelper = analyticsHelper;
  }

  @Override
  public MatchLevelViewModel create(GameParams gameParams) {
    // Argument order must match the MatchLevelViewModel constructor: GetGameUseCase comes before
    // GetGameIdiomsUseCase, with gameParams first.
    return new MatchLevelViewModel(gameParams, navigator.get(), getGameUseCase.get(), getGameIdiomsUseCase.get(), showUnlockStateUseCase.get(), analyticsHelper.get());
  }
}
