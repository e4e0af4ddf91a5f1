/*
 * A base view model for a game's level-finish screen. On creation it loads the game and its
 * levels, and records whether a later level exists. It then publishes a result built from the
 * subclass's resolveLevel and getResultCell. The screen reads the state flows, and the click
 * handlers open the levels chooser, replay the level or go to the next one. Going to the next
 * level first asks ShowUnlockStateUseCase whether a popup is needed, and if so it waits for one
 * "purchase" value from the navigator. Every navigation step needs gameFlow loaded and does
 * nothing until then.
 */
package com.jalnenex.idioms.games_common.presentation.finish

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.common.navigation.params.InternalPurchaseResult
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper
import com.jalnenex.idioms.games_common.domain.entity.GameItem
import com.jalnenex.idioms.games_common.domain.entity.GameParams
import com.jalnenex.idioms.games_common.domain.entity.GridCell
import com.jalnenex.idioms.games_common.domain.entity.LevelItem
import com.jalnenex.idioms.games_common.domain.entity.LevelStatus
import com.jalnenex.idioms.games_common.domain.usecase.GetGameIdiomsUseCase
import com.jalnenex.idioms.games_common.domain.usecase.GetGameUseCase
import com.jalnenex.idioms.games_common.domain.usecase.ShowUnlockStateUseCase
import com.jalnenex.idioms.games_common.navigation.GameLevelFinishParams
import com.jalnenex.idioms.games_common.presentation.level.GameLevelMapper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import extensions.noValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import loop.control.FinishParams
import timber.log.Timber

/**
 * Subclasses supply both destinations, the threshold, resolveLevel and getResultCell.
 */
abstract class GameLevelFinishViewModel(
    private val initParams: GameLevelFinishParams,
    private val navigator: Navigator,
    private val getLevelsUseCase: GetGameIdiomsUseCase,
    private val getGameUseCase: GetGameUseCase,
    private val showUnlockPopupUseCase: ShowUnlockStateUseCase,
    private val gameFlowAnalyticsHelper: GameFlowAnalyticsHelper,
) : ViewModel() {

    /**
     * Open so a subclass can set its own value; init passes it to GameLevelMapper.map when
     * building the time cell.
     */
    open val levelThreshold: Int = Int.noValue()
    private val maxScore: Int = Int.noValue()

    /**
     * Filled once by init; until then it is empty, and any findLevelById call throws.
     */
    private val levels = MutableStateFlow(emptyList<LevelItem>())

    /**
     * Stays null if init cannot find the current level in the loaded list.
     */
    val resultState = MutableStateFlow<FinishResult?>(null)
    val gameFlow = MutableStateFlow<GameItem?>(null)

    /**
     * Starts true; init replaces it with the later-level check below.
     */
    val isLoading = MutableStateFlow(true)

    /**
     * Called with the level returned by resolveLevel, not with the raw loaded one.
     */
    abstract fun getResultCell(level: LevelItem): GridCell?

    // The names the finish screen reads these by: the result, the game, and whether a next level
    // exists.
    val levelFinishData get() = resultState
    val gameLevelInfo get() = gameFlow
    val gameLevelRewarded get() = isLoading

    abstract val levelsChooserDestination: NavDestination

    abstract val nextLevelDestination: NavDestination

    init {
        // Dispatched, not run at once: resolveLevel and getResultCell read the subclass's fields,
        // which are set only after this constructor returns.
        viewModelScope.launch(Dispatchers.Main) {
            // A null game leaves gameFlow null, so the later navigation helpers return without
            // acting.
            gameFlow.value = getGameUseCase.executeAsync(this, GetGameUseCase.GetGameParams(initParams.gameId))
            val levels = getLevelsUseCase.executeAsync(this, GameParams(initParams.gameId)) ?: emptyList()
            // True only when the last loaded level's id is above the current one, so a later level
            // exists; an empty list (a failed load) has no later level.
            isLoading.value = (levels.lastOrNull()?.levelId ?: 0) > initParams.levelId
            // Must be stored before findLevelById runs, because that method reads this flow, not
            // the local list.
            this@GameLevelFinishViewModel.levels.value = levels
            // first throws NoSuchElementException when no loaded level has this id, including when
            // the list is empty.
            val currentLevel = try {
                findLevelById(initParams.levelId)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("Error while preparing params for $initParams levels count ${levels.size}"))
                Timber.tag("govno").e("Error while preparing params for $initParams levels count ${levels.size}")
                // Falls back to the chooser; if the game also failed to load, nothing navigates
                // and resultState stays null.
                openLevelsChooser()
                return@launch
            }
            val result = resolveLevel(currentLevel)
            // Both cells are mapped from the resolved level, which carries this run's result.
            resultState.value = FinishResult(
                levelId = initParams.levelId,
                timeState = GameLevelMapper.map(item = result, levelThreshold = levelThreshold),
                result = getResultCell(result)
            )
        }
    }

    private fun openLevelsChooser() {
        // The destination needs the game's id, so the call is skipped while the game is unloaded.
        val gameFlow = gameFlow.value ?: return
        viewModelScope.launch {
            navigator.navigate(
                levelsChooserDestination, GameParams(
                    gameId = gameFlow.id,
                )
            )
        }
    }

    abstract fun resolveLevel(level: LevelItem): LevelItem

    /**
     * Logs the open first, noting whether the target level was already passed in the loaded list,
     * then navigates.
     */
    private fun openNextLevel(levelId: Int, reason: GameFlowAnalyticsHelper.GameOpenReason) {
        val gameFlow = gameFlow.value ?: return
        viewModelScope.launch {
            gameFlowAnalyticsHelper.logGameOpen(
                game = gameFlow,
                levelId = levelId,
                isPassed = findLevelById(levelId).levelStatus == LevelStatus.PASSED,
                reason = reason,
            )
            navigator.navigate(
                nextLevelDestination, FinishParams(
                    gameId = initParams.gameId, levelId = levelId, openReason = reason
                )
            )
        }
    }

    /**
     * Throws NoSuchElementException rather than returning null when no level matches.
     */
    private fun findLevelById(id: Int) = levels.value.first { it.levelId == id }

    /**
     * Replays with the same open reason the level was first opened with.
     */
    fun openCurrentLevel() {
        openNextLevel(initParams.levelId, initParams.openReason)
    }

    fun onLevelsChooserClick() {
        openLevelsChooser()
    }

    fun onBackClick() = onLevelsChooserClick()

    fun onPlayAgainClick() = openCurrentLevel()

    fun onNextLevelClick() {
        // Level ids are treated as consecutive, so finishing level 4 asks about level 5.
        val nextLevelId = initParams.levelId + 1
        viewModelScope.launch {
            val unlockState = showUnlockPopupUseCase.executeAsync(
                this,
                FinishParams(
                    gameId = initParams.gameId,
                    levelId = nextLevelId,
                    openReason = initParams.openReason
                )
            ) ?: ShowUnlockStateUseCase.UnlockState(false)
            if (unlockState.needShow) {
                // Wait for the purchase screen's result, then clear it
                navigator.observeValue<InternalPurchaseResult>("purchase")
                    ?.filterNotNull()?.take(1)
                    ?.collect {
                        // Clearing it keeps this result from being picked up again by a later
                        // wait.
                        navigator.putValue("purchase", null)
                        when (it) {
                            InternalPurchaseResult.PURCHASED -> openNextLevel(
                                nextLevelId,
                                GameFlowAnalyticsHelper.GameOpenReason.SUBSCRIPTION
                            )

                            InternalPurchaseResult.ADS -> openNextLevel(
                                nextLevelId,
                                GameFlowAnalyticsHelper.GameOpenReason.ADS
                            )

                            // Closing the popup without unlocking sends the user back to the
                            // chooser.
                            InternalPurchaseResult.CLOSE -> openLevelsChooser()
                            else -> {}
                        }
                    }
            } else {
                // The level is already open to the user, so it opens with the reason the use case
                // reports.
                openNextLevel(nextLevelId, unlockState.reason)
            }
        }
    }

    /**
     * Built once per screen by init; both cells may be null.
     */
    data class FinishResult(
        val levelId: Int,
        val timeState: GridCell?,
        val result: GridCell?,
    ) {
        /**
         * The same value as levelId, exposed under a second name.
         */
        val level: Int get() = levelId
    }
}
