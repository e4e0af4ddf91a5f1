/*
 * Holds a game's level list and selected level, publishes them with two progress cells, and opens
 * the chosen level, going through an unlock step when one is needed. Loading starts in init: it
 * fetches the levels, selects the first OPEN one, and then collects levels and selection together.
 * Every selection change therefore republishes LevelsState and recomputes the cells through
 * updateProgress and its hooks. Opening a level first asks the unlock use case whether a popup is
 * needed. When it is, the level opens only after one purchase result arrives through the
 * navigator.
 */
package com.jalnenex.idioms.games_common.presentation.level

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.common.getOrDefault
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.common.navigation.params.InternalPurchaseResult
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper
import com.jalnenex.idioms.games_common.domain.entity.GameParams
import com.jalnenex.idioms.games_common.domain.entity.GridCell
import com.jalnenex.idioms.games_common.domain.entity.LevelItem
import com.jalnenex.idioms.games_common.domain.entity.LevelStatus
import com.jalnenex.idioms.games_common.domain.usecase.GetGameIdiomsUseCase
import com.jalnenex.idioms.games_common.domain.usecase.GetGameUseCase
import com.jalnenex.idioms.games_common.domain.usecase.ShowUnlockStateUseCase
import loop.control.FinishParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class GameLevelViewModel(
    private val initParams: GameParams,
    private val navigator: Navigator,
    private val getGameUseCase: GetGameUseCase,
    private val getLevelsUseCase: GetGameIdiomsUseCase,
    private val showUnlockPopupUseCase: ShowUnlockStateUseCase,
    private val gameFlowAnalyticsHelper: GameFlowAnalyticsHelper
) : ViewModel() {

    /**
     * init has already loaded the data, so the first onVisible only sets this flag and each later
     * call reloads.
     */
    private var initialized = false
    private var loadJob: Job? = null

    val levelsState = MutableStateFlow(LevelsState.EMPTY)
    val fillProgress = MutableStateFlow<GridCell?>(null)
    val targetProgress = MutableStateFlow<GridCell?>(null)

    // The names the level screen reads these by.
    val state get() = levelsState
    val firstItem get() = fillProgress
    val secondItem get() = targetProgress

    private val levels = MutableStateFlow<List<LevelItem>>(emptyList())
    private val selectedLevel = MutableStateFlow<LevelItem?>(null)

    init {
        loadData()
    }

    private fun loadData() {
        // A reload replaces the previous collection instead of adding another one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // A failed fetch gives an empty list, which leaves the selection null.
            val levels = getLevelsUseCase(initParams).getOrDefault(emptyList())
            this@GameLevelViewModel.levels.value = levels
            // If no level is OPEN the selection becomes null, and the cells keep their previous
            // values because updateProgress runs only for a non-null selection.
            val currentLevel = levels.find {
                it.levelStatus == LevelStatus.OPEN
            }
            selectedLevel.value = currentLevel

            // A reload resets the selection to the first OPEN level, dropping the user's choice.
            // Assigning an equal level to a StateFlow does not emit, so it does not re-run
            // updateProgress.
            combine(this@GameLevelViewModel.levels, selectedLevel) { levels, selectedLevel ->
                LevelsState(levels, selectedLevel)
            }.collect {
                levelsState.value = it
                it.selectedLevel?.let { level -> updateProgress(level) }
            }
        }
    }

    private fun openGame(level: LevelItem, reason: GameFlowAnalyticsHelper.GameOpenReason) {
        viewModelScope.launch {
            // If the game cannot be fetched, the launch stops before logging or navigating.
            val game = getGameUseCase.executeAsync(this, GetGameUseCase.Params(initParams.gameId))
                ?: return@launch

            gameFlowAnalyticsHelper.logGameOpen(
                game = game,
                levelId = level.levelId,
                isPassed = level.levelStatus == LevelStatus.PASSED,
                reason = reason
            )

            val params = FinishParams(
                gameId = initParams.gameId,
                levelId = level.levelId,
                openReason = reason
            )

            // Each game id maps to its own screen, and any other id throws inside the coroutine.
            val currentPage = when (initParams.gameId) {
                1 -> NavDestination.GAMES_MATCH_GAME
                2 -> NavDestination.GAMES_GEM_GAME
                3 -> NavDestination.GAMES_MILLIONAIRE_GAME
                4 -> NavDestination.GAMES_PUZZLE_GAME
                else -> throw IllegalArgumentException("Unknown game id")
            }
            navigator.navigate(currentPage, params)
        }
    }

    private fun openGameIfPossible(level: LevelItem) {
        viewModelScope.launch {
            val params = FinishParams(
                gameId = initParams.gameId,
                levelId = level.levelId,
                openReason = GameFlowAnalyticsHelper.GameOpenReason.NONE
            )
            // A null answer counts as no popup being needed, so the level opens directly.
            val lockState = showUnlockPopupUseCase.executeAsync(this, params)
                ?: ShowUnlockStateUseCase.UnlockState(false)

            if (lockState.needShow.not()) {
                openGame(level, lockState.reason)
                return@launch
            }

            // Wait for the single purchase screen result before opening the level
            navigator.observeValue<InternalPurchaseResult>("purchase")
                ?.filterNotNull()
                ?.take(1)
                ?.collect { result ->
                    navigator.putValue("purchase", null)

                    // CLOSE ends the wait without opening the level. Because of take(1), at most
                    // one result is handled per call, and clearing the value first keeps a later
                    // call from reading a stale result.
                    if (result == InternalPurchaseResult.CLOSE) {
                        return@collect
                    }

                    // Any result other than PURCHASED or CLOSE is logged as an ads unlock.
                    val reason = if (result == InternalPurchaseResult.PURCHASED) {
                        GameFlowAnalyticsHelper.GameOpenReason.SUBSCRIPTION
                    } else {
                        GameFlowAnalyticsHelper.GameOpenReason.ADS
                    }

                    openGame(level, reason)
                }
        }
    }

    fun openSelectedLevel() {
        selectedLevel.value?.let(::openGameIfPossible)
    }

    fun onBtnClick() = openSelectedLevel()

    fun onLevelClick(level: LevelItem) = selectLevel(level)

    /**
     * Locked levels are ignored. The first tap on a level selects it, which refreshes the cells
     * through the collection in loadData. A tap on the level that is already selected opens it.
     */
    fun selectLevel(level: LevelItem) {
        if (level.levelStatus == LevelStatus.LOCKED) return

        if (level != selectedLevel.value) {
            selectedLevel.value = level
        } else {
            openGameIfPossible(level)
        }
    }

    /**
     * The default cells are written before the hooks run, so an override can replace them.
     */
    open fun updateProgress(level: LevelItem) {
        fillProgress.value = fillCell(level)
        targetProgress.value = mistakesCell(level)
        onLevelLoaded(level)
        updateLevelState(level)
        onLevelChanged(level)
    }

    // The hooks the games override to fill the two cells their own way, under the names they
    // read the cells by.
    open fun onLevelLoaded(level: LevelItem) {}
    open fun updateLevelState(level: LevelItem) {}
    open fun onLevelChanged(level: LevelItem) {}
    /**
     * These are aliases, so every getter here returns one of the same two flows.
     */
    val toolbarState get() = fillProgress
    val gameState get() = targetProgress
    val progressState get() = fillProgress
    val levelStatusState get() = targetProgress
    fun gameLevelModel() = fillProgress
    fun gameLevelDetails() = targetProgress

    fun onVisible() {
        if (initialized) {
            loadData()
        } else {
            initialized = true
        }
    }

    /**
     * Combines the level list and the current selection. EMPTY is the state shown before the first
     * load completes.
     */
    data class LevelsState(
        val levels: List<LevelItem>,
        val selectedLevel: LevelItem?
    ) {
        val items get() = levels
        val selected get() = selectedLevel

        companion object {
            val EMPTY = LevelsState(emptyList(), null)
        }
    }
}
