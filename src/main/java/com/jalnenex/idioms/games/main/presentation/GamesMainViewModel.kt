/*
 * Backs the games list. On creation it loads all games into a state flow, and when a game is
 * picked it counts the launch, logs an analytics event and navigates to that game's levels screen.
 * games starts as an empty list and is replaced once the use case returns, with getOrDefault
 * falling back to an empty list. Selection runs in a fixed order: increment the counter, log the
 * event with the new count, then navigate. Only the ids of MATCH, GEM, MILLIONAIRE and PUZZLE are
 * handled; any other id throws before anything is logged or navigated.
 */
package com.jalnenex.idioms.games.main.presentation

import analytics.events.AnalyticsTracker
import analytics.events.GameSelectedEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnenex.idioms.common.getOrDefault
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.games_common.domain.entity.GameItem
import com.jalnenex.idioms.games_common.domain.entity.GameParams
import com.jalnenex.idioms.games_common.domain.usecase.GetAllGamesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import games.GameType
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import occurrences.GameOccurrences

@HiltViewModel
class GamesMainViewModel @Inject constructor(
    private val navigator: Navigator,
    private val getGamesUseCase: GetAllGamesUseCase,
    private val gameAnalyticsHelper: AnalyticsTracker,
    private val gamePreferences: GameOccurrences,
) : ViewModel() {

    private val gamesState = MutableStateFlow<List<GameItem>>(listOf())
    /**
     * Read-only view of gamesState, so only this view model can change the list.
     */
    val games: StateFlow<List<GameItem>> get() = gamesState

    init {
        viewModelScope.launch {
            val gamesAskResult = getGamesUseCase(Unit)
            gamesState.value = gamesAskResult.getOrDefault(listOf())
        }
    }

    /**
     * Increments before reading, so the event carries the count including this launch; a game
     * never opened before is logged with 1.
     */
    private fun recordGameLaunch(gameItem: GameItem): GameSelectedEvent {
        val occurrence = when (gameItem.id) {

            GameType.MATCH.id -> {
                gamePreferences.incrementMatchGameOccurence()
                gamePreferences.matchGameOccurence
            }

            GameType.GEM.id -> {
                gamePreferences.incrementGemGameOccurence()
                gamePreferences.gemGameOccurence
            }

            GameType.MILLIONAIRE.id -> {
                gamePreferences.incrementMillionaireGameOccurence()
                gamePreferences.millionaireGameOccurence
            }

            GameType.PUZZLE.id -> {
                gamePreferences.incrementPuzzleGameOccurence()
                gamePreferences.puzzleGameOccurence
            }

            else -> throw IllegalArgumentException("Unknown game id")
        }
        return GameSelectedEvent(gameItem, occurrence)
    }

    fun onGameSelected(gameItem: GameItem) {

        gameAnalyticsHelper.logEvent(recordGameLaunch(gameItem))

        // Maps the same four ids as recordGameLaunch, so a new game type needs a branch in both.
        val destination = when (gameItem.id) {

            GameType.MATCH.id -> NavDestination.GAMES_MATCH_LEVELS
            GameType.GEM.id -> NavDestination.GAMES_GEM_LEVELS
            GameType.MILLIONAIRE.id -> NavDestination.GAMES_MILLIONAIRE_LEVELS
            GameType.PUZZLE.id -> NavDestination.GAMES_PUZZLE_LEVELS

            else -> throw IllegalArgumentException("Unknown game id")
        }
        // Passes the id along so the levels screen knows which game's levels to show.
        navigator.navigate(destination, GameParams(gameId = gameItem.id))
    }
}
