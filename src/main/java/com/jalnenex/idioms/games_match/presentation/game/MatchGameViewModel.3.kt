/*
 * Runs one level of a matching game: idioms are dealt three at a time, each split into two blocks,
 * and the player taps two blocks to pair them. Setup loads the idioms and starts a 200 ms
 * countdown ticker. It also launches coroutines that react to StateFlows for picks, rounds, time,
 * mistakes and hints, and mirror them into LiveData for the screen. hintsLeftFlow starts at 3 and
 * drops on each wrong pair, while livesFlow starts at the match count and drops on each hint.
 * Popups hand back a LoopAction through the navigator; a restart replaces the coroutine scope, and
 * an emptied pool saves the result and navigates to the finish screen.
 */
package com.jalnenex.idioms.games_match.presentation.game

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnenex.idioms.common.getOrDefault
import com.jalnenex.idioms.common.getOrNull
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.common.getOrNull
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper
import com.jalnenex.idioms.games_common.domain.entity.BlockBreakerIdiomItem
import com.jalnenex.idioms.games_common.domain.entity.CellStatus
import com.jalnenex.idioms.games_common.domain.entity.GameState
import com.jalnenex.idioms.games_common.domain.usecase.GetAllGamesUseCase
import com.jalnenex.idioms.games_common.domain.usecase.SaveLevelResultUseCase
import com.jalnenex.idioms.games_common.navigation.GameLevelFinishParams
import com.jalnenex.idioms.games_match.domain.usecase.MatchLevelsUseCase
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import loop.control.FinishParams
import loop.control.LoopAction
import extensions.empty
import extensions.noValue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import model.BlockListItem
import model.BlockSelection

class MatchGameViewModel @AssistedInject constructor(
    @Assisted private val initParams: FinishParams,
    private val navigator: Navigator,
    private val getLevelIdiomsUseCase: MatchLevelsUseCase,
    private val saveLevelResultUseCase: SaveLevelResultUseCase,
    private val getGamesUseCase: GetAllGamesUseCase,
    private val gameFlowAnalyticsHelper: GameFlowAnalyticsHelper,
) : ViewModel() {

    /**
     * Pool of undealt idioms, captured before each deal removes its three. With 9 idioms it holds
     * 9, then 6, then 3, and becomes empty only when a deal is made from an empty pool, which ends
     * the level.
     */
    private val shuffledBlocks = MutableStateFlow<List<BlockBreakerIdiomItem>>(emptyList())

    /**
     * Cells of the current round, all with status NONE; removing a matched pair shows on screen
     * through observeGameBlockState, and an empty list deals the next round.
     */
    private val gameBlockItems = MutableStateFlow<List<BlockListItem>>(emptyList())
    /**
     * What the screen draws: the round's cells with transient SELECTED, CORRECT or WRONG marks
     * laid over them.
     */
    val gameBlocks = MutableLiveData<List<BlockListItem>?>()

    /**
     * Setting the second pick is what starts the pair check in observeSelectionStates.
     */
    private val selectedBlock = MutableStateFlow<BlockSelection?>(null)
    private val selectedPairBlock = MutableStateFlow<BlockSelection?>(null)

    val promptText = MutableLiveData(String.empty())

    /**
     * Fraction of time left, from 1 down to 0.
     */
    val progress: MutableLiveData<Float> = MutableLiveData(1f)
    val lives = MutableLiveData<Int>()
    val score = MutableLiveData<Int>()
    val promptState = MutableLiveData<GameState>()
    val isLocked = MutableLiveData<Boolean>()
    val locked get() = isLocked

    //flows
    private val remainingTimeMillis = MutableStateFlow(-1L)
    /**
     * While true the ticker stops counting down; toggleLocker flips it, so each show must be
     * matched by one flip back.
     */
    private val lockerVisible = MutableStateFlow(false)
    private var timeLimitMillis: Long = 0
    /**
     * Hints available; starts at matchCount and drops by one per hint.
     */
    private val livesFlow: MutableStateFlow<Int> = MutableStateFlow(Int.noValue())

    /**
     * Wrong pairs still allowed; 3 minus this is the mistake count reported on finish and failure.
     */
    private val hintsLeftFlow = MutableStateFlow(3)
    private val promptFlow = MutableStateFlow(GameState.PROMPT_INVITATION)
    /**
     * Blocks taps and hints while a pair is being checked or the hint locker is up.
     */
    private var inputLocked = false
    /**
     * Idiom count divided by 3, e.g. 9 idioms give 3; hints used are this minus livesFlow.
     */
    private var matchCount: Int = 0
    private var tickerJob: Job? = null
    /**
     * Holds the level's coroutines and is replaced on restart, so work that must outlive a restart
     * or the finish runs in viewModelScope.
     */
    private var scope: CoroutineScope = MainScope()

    /**
     * The prompt observer runs in viewModelScope, so it survives restarts.
     */
    init {
        setupLevel(false)
        observeGameState()
    }

    /**
     * Deals a round: 3 random idioms become 6 shuffled cells, a base and a missing-word cell per
     * idiom sharing its id. The dealt idioms are removed from the caller's list, which persists
     * between rounds; a pool under 3 deals what is left.
     */
    private fun populateBlocks(blocks: MutableList<BlockBreakerIdiomItem>) {
        val idiomsForGame: List<BlockBreakerIdiomItem> = blocks.shuffled()
            .take(3)
        shuffledBlocks.value = blocks.toList()
        blocks.removeAll(idiomsForGame)
        val items: List<BlockSelection> = idiomsForGame.map { item ->
            listOf(
                BlockSelection(
                    id = item.id,
                    value = item.base,
                    meaning = item.meaning
                ),
                BlockSelection(
                    id = item.id,
                    value = item.missingWord,
                    meaning = item.meaning
                )
            )
        }.flatten()
        gameBlockItems.value = items.shuffled().map { BlockListItem(item = it, status = CellStatus.NONE) }
    }

    private fun toggleLocker() {
        lockerVisible.value = !lockerVisible.value
    }

    private fun observeGameState() {
        viewModelScope.launch {
            promptFlow.collect { state -> promptState.postValue(state) }
        }
    }

    private fun observeLevelIdiomsState() {
        scope.launch {
            // drop(1) skips the value held when collection starts, so only later changes can end
            // the level.
            shuffledBlocks
                .drop(1)
                .map { it.isEmpty() }
                .collect { isLevelPassed ->
                    if (isLevelPassed) onGameFinished()
                }
        }
    }


    private fun observeLivesState() {
        scope.launch {
            hintsLeftFlow
                .onEach { livesLeft ->
                    // The last life lost ends the run: the ticker stops and the popup decides.
                    if (livesLeft == 0) {
                        // A visible locker stops the countdown while the popup is up.
                        lockerVisible.value = true
                        promptFlow.value = GameState.LIVES_ENDED
                        // Logged in viewModelScope so cancelling scope on restart does not cut the
                        // log short.
                        viewModelScope.launch { logGameFail(this, GameFlowAnalyticsHelper.GameFailReason.LIVES) }
                        navigator.navigate(NavDestination.GAMES_LIVES_POPUP)
                        waitForResult()
                    }
                }
                .collect { livesLeft -> lives.postValue(livesLeft) }
        }
    }

    private fun observePromptState() {
        scope.launch {
            // Only values of 0 and above reach score.
            livesFlow
                .filter { it >= 0 }
                .collect { hintsLeft -> score.postValue(hintsLeft) }
        }
    }

    private fun observeSelectionStates() {
        scope.launch {
            // drop(1) skips the pair of picks present when collection starts.
            combine(selectedBlock, selectedPairBlock) { first, second -> first to second }
                .drop(1)
                .collect { (first, second) ->
                    // The prompt shows the first pick's meaning.
                    promptText.postValue(first?.meaning ?: String.empty())
                    if (first != null && second != null) {
                        // The pause lets the second pick show as SELECTED before the result
                        // colour.
                        delay(600)
                        // Both blocks of a pair share the idiom id
                        if (first.id == second.id) {
                            promptFlow.value = GameState.CORRECT_ANSWER
                            gameBlocks.value = gameBlocks.value?.updateSelectionPair(first, second, CellStatus.CORRECT)
                            // Hold the correct colour for 600 ms, then drop both halves of the pair.
                            delay(600)
                            // This emission reaches observeGameBlockState, which reposts the board
                            // and deals again once it is empty.
                            gameBlockItems.value = gameBlockItems.value.filterNot { it.item.id == first.id }
                        } else {
                            promptFlow.value = GameState.WRONG_ANSWER
                            gameBlocks.value = gameBlocks.value?.updateSelectionPair(first, second, CellStatus.WRONG)
                            delay(600)
                            // Reaching 0 here triggers the lives popup in observeLivesState.
                            hintsLeftFlow.value -= 1
                            // Reposting gameBlockItems wipes the WRONG and SELECTED marks, since
                            // its cells keep status NONE.
                            gameBlocks.postValue(gameBlockItems.value)
                        }
                        // Clearing the picks emits again, which only resets the prompt text
                        // because a pick is now null.
                        selectedBlock.value = null
                        selectedPairBlock.value = null
                        unlockUi()
                    }
                }
        }
    }

    /**
     * E.g. 45,000 ms left of 90,000 posts progress 0.5. Limits are multiples of 10,000 ms and
     * ticks take 200 ms, so the count lands exactly on 0.
     */
    private fun observeTimeState(time: Long) {
        remainingTimeMillis
            .onEach { elapsedTime ->
                progress.postValue(elapsedTime.toFloat() / time)
                if (elapsedTime == 0L) {
                    lockerVisible.value = true
                    promptFlow.value = GameState.TIME_ENDED
                    viewModelScope.launch { logGameFail(this, GameFlowAnalyticsHelper.GameFailReason.TIME) }
                    navigator.navigate(NavDestination.GAMES_TIME_POPUP)
                    waitForResult()
                }
            }
            .launchIn(scope)
    }

    /**
     * Cancelling scope stops the ticker and observers, so the rest runs in viewModelScope. E.g. a
     * 90,000 ms limit with 62,400 ms left gives 27 s (truncated); hintsLeftFlow at 2 gives 1
     * mistake.
     */
    private fun onGameFinished() {
        scope.cancel()
        val timeSpent: Int = TimeUnit.MILLISECONDS.toSeconds(timeLimitMillis - remainingTimeMillis.value).toInt()
        val mistakes = 3 - hintsLeftFlow.value

        toggleLocker()
        viewModelScope.launch {
            saveLevelResultUseCase(
                SaveLevelResultUseCase.Params(
                    gameId = initParams.gameId,
                    levelId = initParams.levelId,
                    time = timeSpent,
                    mistake = mistakes
                )
            )

            // If the games list is unavailable only the log is skipped; saving and navigation
            // still happen.
            getGamesUseCase(Unit)
                .getOrNull()
                ?.first { it.title == "match" }
                ?.let { game ->
                    gameFlowAnalyticsHelper.logGameComplete(
                        game = game,
                        levelId = initParams.levelId,
                        timeSpent = timeSpent,
                        mistakes = mistakes,
                        hintsUsed = (matchCount - livesFlow.value)
                    )
                }

            navigator.navigate(
                NavDestination.GAMES_MATCH_FINISH,
                GameLevelFinishParams(
                    gameId = initParams.gameId,
                    levelId = initParams.levelId,
                    result = mistakes,
                    time = timeSpent,
                    openReason = initParams.openReason,
                )
            )
        }
    }

    /**
     * Flips the locker to stop the countdown, then waits for the popup's answer.
     */
    private fun showPausePopup() {
        navigator.navigate(NavDestination.GAMES_PAUSE_POPUP)
        toggleLocker()
        waitForResult()
    }

    /**
     * Old observers, the ticker and any popup listener stop with the cancelled scope; setupLevel
     * starts fresh ones in the new scope.
     */
    private fun restartLevel() {
        scope.cancel()
        scope = MainScope()
        setupLevel(isRestart = true)
    }

    /**
     * The observers below launch without waiting for loading. Inside, 9 idioms give 3 hints and a
     * 90,000 ms limit.
     */
    private fun setupLevel(isRestart: Boolean) {
        scope.launch {
            hintsLeftFlow.value = 3
            // Clears the previous round so the first deal starts from an empty board.
            if (isRestart) {
                promptFlow.value = GameState.IDLE
                selectedBlock.value = null
                selectedPairBlock.value = null
                shuffledBlocks.value = emptyList()
                gameBlockItems.value = emptyList()
                gameBlocks.postValue(emptyList())
            }
            val blocks: MutableList<BlockBreakerIdiomItem> = getLevelIdiomsUseCase(initParams)
                .getOrDefault(emptyList())
                .toMutableList()

            matchCount = blocks.size / 3
            livesFlow.value = matchCount
            timeLimitMillis = blocks.size * 10_000L
            remainingTimeMillis.value = timeLimitMillis
            startTicker()
            inputLocked = false
            observeTimeState(timeLimitMillis)
            shuffledBlocks.value = blocks.toList()
            // Suspends for the rest of the level, so nothing may follow it in this coroutine.
            observeGameBlockState(blocks)
        }
        observeSelectionStates()
        observeLevelIdiomsState()
        observePromptState()
        observeLivesState()
    }


    /**
     * Locks hints and pauses the countdown for 3 s; input reopens 600 ms after that through
     * unlockUi.
     */
    private fun showLocker() {
        isLocked.postValue(true)
        lockerVisible.value = true
        viewModelScope.launch {
            delay(3000)
            isLocked.postValue(false)
            lockerVisible.value = false
            unlockUi()
        }
    }


    /**
     * Subtracts 200 ms per 200 ms tick while the locker is hidden and time remains; cancelling the
     * previous job keeps one ticker.
     */
    private fun startTicker() {
        tickerJob?.cancel()
        tickerJob = scope.launch(Dispatchers.Default) {
            while (isActive) {
                delay(200)
                if (!lockerVisible.value && remainingTimeMillis.value > 0L) {
                    remainingTimeMillis.value = remainingTimeMillis.value - 200L
                }
            }
        }
    }

    /**
     * Takes the first non-null answer, acts on it, then clears the key so it is not read again.
     * The listener lives in scope, so a restart or finish drops it.
     */
    private fun waitForResult() {
        navigator.observeValue<LoopAction>(KEY_POPUP_RESULT)
            ?.filterNotNull()
            ?.take(1)
            ?.onEach { popupResult: LoopAction ->
                when (popupResult) {
                    // Nothing here suspends, so the toggle and key clearing still run after
                    // restartLevel cancels the scope; the toggle hides the popup's locker.
                    LoopAction.RESTART -> {
                        restartLevel()
                        toggleLocker()
                    }

                    LoopAction.CONTINUE -> {
                        toggleLocker()
                    }

                    LoopAction.LEAVE -> {
                        navigator.navigateBack()
                    }

                    else -> {}
                }
                navigator.putValue(KEY_POPUP_RESULT, null)
            }?.launchIn(scope)
    }

    /**
     * Computes time and mistakes as onGameFinished does and logs only if a game titled "match" is
     * found.
     */
    private suspend fun logGameFail(scope: CoroutineScope, reason: GameFlowAnalyticsHelper.GameFailReason) {
        val timeSpent: Int = TimeUnit.MILLISECONDS.toSeconds(timeLimitMillis - remainingTimeMillis.value).toInt()
        val mistakes = 3 - hintsLeftFlow.value
        getGamesUseCase.executeAsync(scope, Unit)?.firstOrNull { it.title == "match" }?.let { game ->
            gameFlowAnalyticsHelper.logGameFail(
                game = game,
                levelId = initParams.levelId,
                timeSpent = timeSpent,
                mistakes = mistakes,
                hintsUsed = (matchCount - livesFlow.value),
                reason = reason,
            )
        }
    }

    private suspend fun observeGameBlockState(blocks: MutableList<BlockBreakerIdiomItem>) {
        gameBlockItems
            .onEach(gameBlocks::postValue)
            .filter { it.isEmpty() }
            .collect { populateBlocks(blocks) }
    }

    /**
     * First tap selects, the same block again deselects, and another block becomes the second pick
     * and locks input until the pair is settled.
     */
    fun onBlockClicked(blockItem: BlockSelection) {
        if (inputLocked) return
        val currentSelection = selectedBlock.value
        val currentBlocks = gameBlocks.value

        if (currentSelection == null) {
            selectedBlock.value = blockItem
            gameBlocks.postValue(
                currentBlocks?.updateSelection(
                    item = blockItem,
                    selectionState = CellStatus.SELECTED
                )
            )
        } else if (blockItem == selectedBlock.value) {
            selectedBlock.value = null
            gameBlocks.postValue(currentBlocks?.resetSelection())
        } else {
            inputLocked = true
            selectedPairBlock.value = blockItem
            gameBlocks.postValue(
                currentBlocks?.updateSelection(
                    item = blockItem,
                    selectionState = CellStatus.SELECTED
                )
            )
        }
    }

    fun onBackPressed() {
        showPausePopup()
    }

    /**
     * With a pick, the other half of its idiom (same id, different value) becomes the second pick,
     * running the normal pair check; each hint with a pick costs one from livesFlow.
     */
    fun onHintClicked() {
        if (!inputLocked && livesFlow.value != 0 && isLocked.value != true) {
            inputLocked = true
            val currentSelection = selectedBlock.value

            if (currentSelection == null) {
                showLocker()
                promptFlow.value = GameState.PROMPT_NO_SELECTION
            } else {
                gameBlockItems.value
                    .firstOrNull { resultBlock ->
                        resultBlock.item.id == currentSelection.id && resultBlock.item.value != currentSelection.value
                    }?.let { match ->
                        selectedPairBlock.value = match.item
                    }

                livesFlow.value -= 1
            }
        }
    }

    /**
     * Hides the locker early but does not reopen input.
     */
    fun hideLocker() {
        lockerVisible.value = false
        isLocked.postValue(false)
    }

    fun onPausePressed() {
        showPausePopup()
    }

    /**
     * scope is a MainScope not tied to the ViewModel, so it is cancelled here.
     */
    override fun onCleared() {
        super.onCleared()
        scope.cancel()
        tickerJob?.cancel()
    }

    /**
     * initParams comes from the caller; the other constructor arguments are injected.
     */
    @AssistedInject.Factory
    interface ViewModelFactory {
        fun create(initParams: FinishParams): MatchGameViewModel
    }

    /**
     * Input reopens only after a 600 ms pause.
     */
    private suspend fun unlockUi() {
        delay(600)
        inputLocked = false
    }

    companion object {
        /**
         * Key the popups' answer is read from and cleared under.
         */
        private const val KEY_POPUP_RESULT = "popup_result"
    }
}
