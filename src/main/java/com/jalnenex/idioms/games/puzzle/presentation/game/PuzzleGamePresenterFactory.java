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
	private final inject.Provider< PuzzleGameController > viewModelProvider;
	private final inject.Provider< Navigator > navigatorProvider;
	private final inject.Provider< GameFlowAnalyticsHelper > analyticsProvider;
	private final inject.Provider< GetGameUseCase > gameUseCaseProvider;
	private final inject.Provider< GetPuzzleLevelIdiomsUseCase > puzzleUseCaseProvider;
	private final inject.Provider< SaveLevelResultUseCase > flowUseCaseProvider;

	/**
	 * Only stores the providers; nothing is resolved until create runs.
	 */
	public PuzzleGamePresenterFactory (inject.Provider< PuzzleGameController > viewModelProvider, inject.Provider< Navigator > navigatorProvider, inject.Provider< GameFlowAnalyticsHelper > analyticsProvider, inject.Provider< GetGameUseCase > gameUseCaseProvider, inject.Provider< GetPuzzleLevelIdiomsUseCase > puzzleUseCaseProvider, inject.Provider< SaveLevelResultUseCase > flowUseCaseProvider)
	{

		this.viewModelProvider = viewModelProvider;
		this.navigatorProvider = navigatorProvider;
		this.analyticsProvider = analyticsProvider;
		this.gameUseCaseProvider = gameUseCaseProvider;
		this.puzzleUseCaseProvider = puzzleUseCaseProvider;
		this.flowUseCaseProvider = flowUseCaseProvider;
	}

	/**
	 * The finish params argument is passed through unchecked as the first constructor argument.
	 */
	@Override
	public PuzzleGameViewModel create (FinishParams argument)
	{
		// Each call builds a new view model and queries every provider again; argument order must
		// match the constructor.
		return new PuzzleGameViewModel( argument, viewModelProvider.get(), navigatorProvider.get(), analyticsProvider.get(), gameUseCaseProvider.get(), puzzleUseCaseProvider.get(), flowUseCaseProvider.get() );
	}
}
