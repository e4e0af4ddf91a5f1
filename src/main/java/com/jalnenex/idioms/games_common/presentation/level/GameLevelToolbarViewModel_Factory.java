/*
 * Builds a GameLevelToolbarViewModel from a GameParams, adding a Navigator and a GetGameUseCase
 * taken from injected providers.
 */
package com.jalnenex.idioms.games_common.presentation.level;

import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.games_common.domain.entity.GameParams;
import com.jalnenex.idioms.games_common.domain.usecase.GetGameUseCase;

public final class GameLevelToolbarViewModel_Factory implements GameLevelToolbarViewModel.Factory {
  private final javax.inject.Provider<Navigator> navigatorProvider;

  private final javax.inject.Provider<GetGameUseCase> getGameUseCaseProvider;

  /**
   * The constructor only stores the providers and calls neither one, so nothing is resolved until
   * create runs.
   */
  @javax.inject.Inject
  public GameLevelToolbarViewModel_Factory(javax.inject.Provider<Navigator> navigatorProvider,
      javax.inject.Provider<GetGameUseCase> getGameUseCaseProvider) {
    this.navigatorProvider = navigatorProvider;
    this.getGameUseCaseProvider = getGameUseCaseProvider;
  }

  @Override public GameLevelToolbarViewModel create(GameParams params) {
    // Each create call invokes get() on both providers, so every view model receives whatever the
    // bindings supply at that moment.
    return new GameLevelToolbarViewModel(params, navigatorProvider.get(), getGameUseCaseProvider.get());
  }
}
