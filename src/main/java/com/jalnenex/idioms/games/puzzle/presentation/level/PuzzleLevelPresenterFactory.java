/*
 * Assisted factory that builds a PuzzleLevelViewModel from GameParams given at creation time and
 * five injected dependencies. The providers are only stored at construction, and each create call
 * resolves every provider again.
 */
package com.jalnenex.idioms.games.puzzle.presentation.level;

import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper;
import com.jalnenex.idioms.games_common.domain.entity.GameParams;
import com.jalnenex.idioms.games_common.domain.usecase.GetGameIdiomsUseCase;
import com.jalnenex.idioms.games_common.domain.usecase.GetGameUseCase;
import com.jalnenex.idioms.games_common.domain.usecase.ShowUnlockStateUseCase;

/**
 * Puzzle level view model factory.
 */
public final class PuzzleLevelPresenterFactory
	implements PuzzleLevelViewModel.Factory
{
	private final javax.inject.Provider< Navigator > navigatorProvider;
	/**
	 * The field names do not match the types: this supplies GetGameUseCase, the next supplies
	 * GetGameIdiomsUseCase, and the one after supplies ShowUnlockStateUseCase.
	 */
	private final javax.inject.Provider< GetGameUseCase > finishUseCaseProvider;
	private final javax.inject.Provider< GetGameIdiomsUseCase > gameUseCaseProvider;
	private final javax.inject.Provider< ShowUnlockStateUseCase > levelUseCaseProvider;
	private final javax.inject.Provider< GameFlowAnalyticsHelper > analyticsProvider;

	@javax.inject.Inject
	public PuzzleLevelPresenterFactory(javax.inject.Provider< Navigator > navigatorProvider, javax.inject.Provider< GetGameUseCase > finishUseCaseProvider, javax.inject.Provider< GetGameIdiomsUseCase > gameUseCaseProvider, javax.inject.Provider< ShowUnlockStateUseCase > levelUseCaseProvider, javax.inject.Provider< GameFlowAnalyticsHelper > analyticsProvider)
	{

		this.navigatorProvider = navigatorProvider;
		this.finishUseCaseProvider = finishUseCaseProvider;
		this.gameUseCaseProvider = gameUseCaseProvider;
		this.levelUseCaseProvider = levelUseCaseProvider;
		this.analyticsProvider = analyticsProvider;
	}

	@Override
	public PuzzleLevelViewModel create (GameParams argument)
	{
		// The arguments go in this order: params, Navigator, GetGameUseCase, GetGameIdiomsUseCase,
		// ShowUnlockStateUseCase, analytics helper. The PuzzleLevelViewModel constructor must take
		// them in the same order.
		return new PuzzleLevelViewModel( argument, navigatorProvider.get(), finishUseCaseProvider.get(), gameUseCaseProvider.get(), levelUseCaseProvider.get(), analyticsProvider.get() );
	}
}
