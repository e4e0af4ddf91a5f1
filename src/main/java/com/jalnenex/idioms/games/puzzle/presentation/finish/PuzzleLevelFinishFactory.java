/*
 * Assisted factory that builds the puzzle level finish view model from GameLevelFinishParams
 * passed in by the caller plus five injected dependencies. The constructor only stores the
 * providers, and each create call pulls a fresh value from each one. That value is a new or shared
 * instance, depending on how the provider is scoped.
 */
package com.jalnenex.idioms.games.puzzle.presentation.finish;

import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper;
import com.jalnenex.idioms.games_common.domain.usecase.GetGameIdiomsUseCase;
import com.jalnenex.idioms.games_common.domain.usecase.GetGameUseCase;
import com.jalnenex.idioms.games_common.domain.usecase.ShowUnlockStateUseCase;
import com.jalnenex.idioms.games_common.navigation.GameLevelFinishParams;
import com.jalnenex.idioms.games_common.presentation.finish.GameLevelFinishViewModel;

/**
 * Puzzle level finish view model factory.
 */
public final class PuzzleLevelFinishFactory
	implements PuzzleLevelFinishViewModel.AssistedFactory
{
	private final javax.inject.Provider< Navigator > navigatorProvider;
	/**
	 * The provider field names do not match their types: this one supplies GetGameIdiomsUseCase,
	 * the next supplies GetGameUseCase, and the one after supplies ShowUnlockStateUseCase.
	 */
	private final javax.inject.Provider< GetGameIdiomsUseCase > finishUseCaseProvider;
	private final javax.inject.Provider< GetGameUseCase > levelUseCaseProvider;
	private final javax.inject.Provider< ShowUnlockStateUseCase > saveProgressUseCaseProvider;
	private final javax.inject.Provider< GameFlowAnalyticsHelper > analyticsProvider;

	@javax.inject.Inject
	public PuzzleLevelFinishFactory(javax.inject.Provider< Navigator > navigatorProvider, javax.inject.Provider< GetGameIdiomsUseCase > finishUseCaseProvider, javax.inject.Provider< GetGameUseCase > levelUseCaseProvider, javax.inject.Provider< ShowUnlockStateUseCase > saveProgressUseCaseProvider, javax.inject.Provider< GameFlowAnalyticsHelper > analyticsProvider)
	{

		this.navigatorProvider = navigatorProvider;
		this.finishUseCaseProvider = finishUseCaseProvider;
		this.levelUseCaseProvider = levelUseCaseProvider;
		this.saveProgressUseCaseProvider = saveProgressUseCaseProvider;
		this.analyticsProvider = analyticsProvider;
	}

	@Override
	public GameLevelFinishViewModel create (GameLevelFinishParams argument)
	{
		// The arguments go in this order: params, Navigator, GetGameIdiomsUseCase, GetGameUseCase,
		// ShowUnlockStateUseCase, analytics helper. This order must match the
		// PuzzleLevelFinishViewModel constructor. The result is returned as
		// GameLevelFinishViewModel, its declared supertype.
		return new PuzzleLevelFinishViewModel( argument, navigatorProvider.get(), finishUseCaseProvider.get(), levelUseCaseProvider.get(), saveProgressUseCaseProvider.get(), analyticsProvider.get() );
	}
}
