/*
 * Assisted factory that builds a PuzzleGameViewModel from FinishParams supplied at creation time
 * and six injected dependencies. The providers are stored at construction and resolved only inside
 * create, so each view model receives whatever the providers return at that moment.
 */
package com.jalnenex.idioms.games.puzzle.presentation.game;

import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.games.puzzle.domain.usecase.GetPuzzleLevelIdiomsUseCase;
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper;
import com.jalnenex.idioms.games_common.domain.usecase.GetGameUseCase;
import com.jalnenex.idioms.games_common.domain.usecase.SaveLevelResultUseCase;

import loop.control.FinishParams;

/**
 * Puzzle game view model factory.
 */
public final class PuzzleGamePresenterFactory
	implements PuzzleGameViewModel.PuzzleGameViewModelFactory
{
	/**
	 * Despite its name, this provider supplies a PuzzleGameController, not a view model.
	 */
	private final javax.inject.Provider< PuzzleGameController > viewModelProvider;
	private final javax.inject.Provider< Navigator > navigatorProvider;
	private final javax.inject.Provider< GameFlowAnalyticsHelper > analyticsProvider;
	private final javax.inject.Provider< GetGameUseCase > gameUseCaseProvider;
	private final javax.inject.Provider< GetPuzzleLevelIdiomsUseCase > puzzleUseCaseProvider;
	/**
	 * Supplies SaveLevelResultUseCase, which the view model receives last.
	 */
	private final javax.inject.Provider< SaveLevelResultUseCase > flowUseCaseProvider;

	@javax.inject.Inject
	public PuzzleGamePresenterFactory(javax.inject.Provider< PuzzleGameController > viewModelProvider, javax.inject.Provider< Navigator > navigatorProvider, javax.inject.Provider< GameFlowAnalyticsHelper > analyticsProvider, javax.inject.Provider< GetGameUseCase > gameUseCaseProvider, javax.inject.Provider< GetPuzzleLevelIdiomsUseCase > puzzleUseCaseProvider, javax.inject.Provider< SaveLevelResultUseCase > flowUseCaseProvider)
	{

		this.viewModelProvider = viewModelProvider;
		this.navigatorProvider = navigatorProvider;
		this.analyticsProvider = analyticsProvider;
		this.gameUseCaseProvider = gameUseCaseProvider;
		this.puzzleUseCaseProvider = puzzleUseCaseProvider;
		this.flowUseCaseProvider = flowUseCaseProvider;
	}

	@Override
	public PuzzleGameViewModel create (FinishParams argument)
	{
		// The argument order must match the PuzzleGameViewModel constructor: params, controller,
		// Navigator, analytics helper, GetGameUseCase, GetPuzzleLevelIdiomsUseCase,
		// SaveLevelResultUseCase.
		return new PuzzleGameViewModel( argument, viewModelProvider.get(), navigatorProvider.get(), analyticsProvider.get(), gameUseCaseProvider.get(), puzzleUseCaseProvider.get(), flowUseCaseProvider.get() );
	}
}
