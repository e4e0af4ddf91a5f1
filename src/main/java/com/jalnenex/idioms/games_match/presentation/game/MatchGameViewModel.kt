/*
 * Runs a match-style speed game on top of SpeedGameViewModel, with game over and level progress
 * driven by flows. promptText works as a one-shot event slot: observers write LIVES_ENDED or
 * LEVEL_PASSED into it, and observeGameState reacts with fail analytics and a popup, or with
 * level-pass handling. It then publishes the state to gameStateData and resets the slot to IDLE.
 * When lives reach zero, endGame empties gameBlocks, and an empty block list calls setupGame. An
 * idiom list that empties after holding items signals a passed level.
 */
package com.jalnenex.idioms.games_match.presentation.game

import blocks.Block
import blocks.BlockSelection
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper
import com.jalnenex.idioms.games_common.domain.entity.BlockBreakerIdiomItem
import com.jalnenex.idioms.games_common.domain.entity.GameState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MatchGameViewModel(
    override val speedGameInteractor: SpeedGameInteractor,
    override val soundRepository: SoundRepository,
    override val progressDataSource: ProgressDataSource,
    override val removeAdsRepository: RemoveAdsRepository,
    override val ads: GameAds,
    private val navigator: Navigator,
    override val analytics: GameFlowAnalyticsHelper,
    private val updatePlayerDailyUseCase: UpdatePlayerDailyUseCase,
    private val updatePlayerWeeklyUseCase: UpdatePlayerWeeklyUseCase,
    private val savePlayerImageUseCase: SavePlayerImageUseCase,
    override val playerProfileRepository: PlayerProfileRepository,
) : SpeedGameViewModel(
    speedGameInteractor,
    soundRepository,
    progressDataSource,
    removeAdsRepository,
    ads,
    navigator,
    analytics,
    playerProfileRepository,
) {
    var counter = interactor.getIdiomsCounter()

    /**
     * Starts at ignoreCount from the base class, and observeLivesState mirrors every value into
     * livesData.
     */
    private val lives: MutableStateFlow<Int> = MutableStateFlow(ignoreCount)

    override val score: MutableStateFlow<Int> = MutableStateFlow(0)

    private val _levelIdioms = MutableStateFlow<List<BlockBreakerIdiomItem>>(listOf())

    private val levelIdioms: Flow<List<BlockBreakerIdiomItem>> = _levelIdioms

    private val promptText: MutableStateFlow<GameState> = MutableStateFlow(GameState.IDLE)

    override val promptState: StateFlow<GameState> = promptText

    override val timeState: MutableStateFlow<Int> = MutableStateFlow(0)

    private val gameBlocks = MutableStateFlow<List<Block>>(listOf())

    /**
     * Becomes true only when lives run out.
     */
    private val selectedPairBlock = MutableStateFlow<Boolean?>(null)
    private val selectedRight = MutableStateFlow<BlockSelection>(BlockSelection.None)
    private val selectedLeft = MutableStateFlow<BlockSelection>(BlockSelection.None)

    override val totalLength: Int = IDIOMS_COUNT

    init {
        observeGameBlockState()
        observeGameState()
        observeLevelIdiomsState()
        observeLivesState()
        observePromptState()
        observeSelectionStates()
    }

    override fun setupGame() {
        return Unit
    }

    private fun observeGameBlockState() {
        // The initial empty list fires this once at startup. Because StateFlow drops equal
        // consecutive values, clearing an already empty list does not fire it again.
        gameBlocks.filter { it.isEmpty() }.onEach {
            setupGame()
        }.launchIn(scope)
    }

    private fun observeGameState() {
        scope.launch {
            // Every non-idle state is handled once, published and then reset to IDLE
            promptText.filterNot { it == GameState.IDLE }
                .onEach { state ->
                    when (state) {
                        GameState.LIVES_ENDED -> {
                            onGameFailed(this@launch, GameFlowAnalyticsHelper.GameFailReason.LIVES)
                            navigator.navigate(NavDestination.GAMES_LIVES_POPUP)
                        }
                        GameState.TIME_ENDED -> {
                            onGameFailed(this@launch, GameFlowAnalyticsHelper.GameFailReason.TIME)
                            navigator.navigate(NavDestination.GAMES_TIME_POPUP)
                        }
                        GameState.LEVEL_PASSED -> onLevelPassed()
                        else -> Unit
                    }
                }
                .collect { state ->
                    gameStateData.value = state
                    // The reset lets the same state fire again later, since StateFlow would drop a
                    // repeated value. filterNot skips this IDLE value, so the reset does not loop.
                    promptText.value = GameState.IDLE
                }
        }
    }

    private fun observeLevelIdiomsState() {
        scope.launch {
            // This flag stops the initial empty list from counting as a pass. For example, [] at
            // start is skipped, [a, b] sets the flag, and a later [] emits LEVEL_PASSED.
            var hadIdioms = false
            levelIdioms.onEach { if (it.isNotEmpty()) hadIdioms = true }
                .filter { it.isEmpty() && hadIdioms }.collect {
                promptText.value = GameState.LEVEL_PASSED
            }
        }
    }

    private fun observeLivesState() {
        scope.launch {
            lives.collect {
                livesData.value = it
                // Because the check is <= 0, every emission at or below zero repeats the
                // LIVES_ENDED prompt and endGame.
                if (it <= 0) {
                    promptText.value = GameState.LIVES_ENDED
                    selectedPairBlock.value = true
                    endGame()
                }
            }
        }
    }

    private fun observePromptState() {
        scope.launch {
            // Negative counts never reach promptsData.
            interactor.getPromptsCount().filter { it >= 0 }.collect {
                promptsData.value = it
            }
        }
    }

    private fun observeSelectionStates() {
        scope.launch {
            selectedLeft.combine(selectedRight) { left, right -> left to right }.collect()
        }
    }

    private fun endGame() {
        timer?.cancel()
        gameBlocks.value = listOf()
    }

    /**
     * The leaderboard updates run in their own coroutine, so the 1500 ms delay below does not hold
     * them up.
     */
    private fun onLevelPassed() {
        scope.launch {
            updatePlayerDailyUseCase(counter.value, score.value)
            updatePlayerWeeklyUseCase(counter.value, score.value)
        }
        scope.launch {
            // The game counts as finished only when counter equals IDIOMS_COUNT exactly. Any other
            // value records a passed level and continues.
            if (counter.value == IDIOMS_COUNT.toInt()) {
                onGameFinished.accept()
            } else {
                interactor.setLevelPassed()
            }
            delay(1500)
            resetScore()
            // Each passed level advances counter by IDIOMS_COUNT and adds LIVES_PER_LEVEL to
            // lives. For example, with 2 lives and LIVES_PER_LEVEL of 3, the next level starts
            // with 5.
            counter.update { it + IDIOMS_COUNT.toInt() }
            lives.update { it + LIVES_PER_LEVEL.toInt() }
            setupGame()
            // This clears the LEVEL_PASSED value that is still held if the IDLE reset in
            // observeGameState has not run yet.
            promptText.value = GameState.IDLE
        }
    }
}
