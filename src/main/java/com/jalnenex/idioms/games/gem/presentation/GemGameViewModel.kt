package com.jalnenex.idioms.games.gem.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.games.gem.domain.usecase.HiddenGemUseCase
import com.jalnenex.idioms.games.gem.presentation.field.GemFieldController
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper.GameFailReason
import com.jalnenex.idioms.games_common.domain.entity.GameState
import com.jalnenex.idioms.games_common.domain.entity.HiddenGemIdiomItem
import com.jalnenex.idioms.games_common.domain.usecase.GetGameUseCase
import com.jalnenex.idioms.games_common.domain.usecase.SaveLevelResultUseCase
import com.jalnenex.idioms.games_common.domain.usecase.SaveLevelResultUseCase.Params as SaveLevelResultParams
import com.jalnenex.idioms.games_common.navigation.GameLevelFinishParams
import com.jalnenex.idioms.games_common.TimeFormatter.INSTANCE as TimeFormatter
import com.jalnenex.idioms.games.gem.presentation.GemDurations.INSTANCE as GemDurations
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.jalnenex.idioms.games.gem.presentation.field.CellState
import extensions.emptyString
import extensions.noValue
import loop.control.FinishParams
import loop.control.LoopAction
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GemGameViewModel @AssistedInject constructor(
    @Assisted private val initParams: FinishParams, //initial parameters for the game level
    private val navigator: Navigator,
    private val fieldController: GemFieldController, //handles gem level game logic
    private val gameStateController: GemStateHolder, //handles game states
    private val getGemLevelIdiomsUseCase: HiddenGemUseCase,
    private val saveLevelResultUseCase: SaveLevelResultUseCase,
    private val getGameUseCase: GetGameUseCase,
    private val analyticsHelper: GameFlowAnalyticsHelper,
) : ViewModel() {


    private var timeLeft = 0  //time left in game

    private var timeLimit =
        0     //initial time limit for the game, used to calculate time spent in the game

    private var maxHints = 0  //maximum allowed hints per game

    private var timerJob: Job? =
        null //job that counts down the timer text displayed in the UI

    private var promptJob: Job? =
        null //job that handles the prompt when requested

    private var canPrompt: Boolean =
        false     //indicates whether a prompt can be used right now

    private var exitRequested: Boolean =
        false //indicates if exiting was requested instead of going to the background

    /**
     * Written by the timer on Dispatchers.Default and read on Main, hence volatile.
     */
    @Volatile
    private var timerPaused = false

    @Volatile
    private var isIdle = false

    /**
     * Empty lists come from board clearing and must not count as a solve in the zip below.
     */
    private val letterFlow: Flow<List<CellState>> =
        fieldController.solvedCellsState.filterNot { it.isEmpty() }

    //scope for the level coroutines
    private var scopeJob: CoroutineScope = MainScope()

    val lettersState: MutableStateFlow<List<CellState>> = fieldController.cellsState

    val idiomState: MutableStateFlow<IdiomState> = MutableStateFlow(IdiomState.empty)
    val hintsLeft: MutableStateFlow<Int> = MutableStateFlow(value = Int.noValue())
    val timerText: MutableStateFlow<String> = MutableStateFlow(value = String.emptyString())


    private var gridFlow: Flow<IndexedValue<HiddenGemIdiomItem>> =
        flowOf() //gets the grid overview for level (a list of idioms)

    init {
        setupLevel() //setup level flows
    }

    /**
     * Called as soon as the level is solved
     */
    private fun onLevelComplete() {
        timerPaused = true
        // A limit of 30 with 12 seconds left gives 18 seconds spent.
        val timeSpent = timeLimit - timeLeft
        val hintUsed = maxHints - hintsLeft.value

        viewModelScope.launch {
            saveLevelResultUseCase.executeAsync(
                this,
                SaveLevelResultParams(
                    initParams.gameId,
                    initParams.levelId,
                    timeSpent,
                    hints = hintUsed
                )
            )

            logGameCompleteEvent()

            // The one-second wait keeps the solved board visible before the finish screen.
            delay(TimeUnit.SECONDS.toMillis(1))

            navigator.navigate(
                NavDestination.GAMES_GEM_FINISH, GameLevelFinishParams(
                    initParams.gameId,
                    initParams.levelId,
                    hintUsed,
                    timeSpent,
                    initParams.openReason
                )
            )
        }
    }


    /**
     * Pauses the timer and shows the pause popup
     */
    private fun onPause() {
        timerPaused = true
        navigator.navigate(NavDestination.GAMES_PAUSE_POPUP)
        observePopupResult()
    }

    /**
     * Call when need to restart the game level
     */
    private fun resetGame() {
        isIdle = true
        gameStateController.setState(GameState.IDLE)
        // Cancelling the scope stops every level flow and any pending popup observer; a fresh
        // scope is needed because a cancelled one cannot launch again.
        scopeJob.cancel()
        scopeJob = MainScope()
        setupLevel() //Setup and start of the level
    }


    /**
     * Setup game level based on parameters
     */
    private fun setupLevel() {
        val joblevelSetup: CoroutineScope = scopeJob

        joblevelSetup.launch {
            //call data layer to get all data needed for the grid
            val levelIdioms = getGemLevelIdiomsUseCase.executeAsync(
                this, initParams
            )

            if (levelIdioms != null) {
                gridFlow = levelIdioms.asFlow().withIndex()
                // Two hints and ten seconds per idiom: 4 idioms give 8 hints and 40 seconds.
                maxHints = levelIdioms.size * 2

                hintsLeft.value = maxHints
                timeLimit = levelIdioms.size * 10
                timeLeft = timeLimit
                timerPaused = false
                startTimer()
            }


            //zip the grid with the solved letters; when the zipped flow completes, the level is passed
            gridFlow.zip(letterFlow) { _, _ -> Unit }
                .onCompletion {
                    // onCompletion also runs when the level scope is cancelled by a restart;
                    // resetGame sets isIdle first, so a cancelled level is never reported as
                    // passed.
                    if (!timerPaused && !isIdle) {     //not passed while paused or idle
                        gameStateController.setState(state = GameState.LEVEL_PASSED)
                    }
                }.launchIn(scope = this)


            //react to game state changes
            getGameStateFlow().onEach { state: GameState ->
                when (state) {
                    GameState.LEVEL_PASSED -> {
                        onLevelComplete()
                    }

                    GameState.TIME_ENDED -> {
                        logGameFail(this@launch, GameFailReason.TIME)
                        navigator.navigate(NavDestination.GAMES_TIME_POPUP)
                    }

                    else -> Unit
                }
            }.launchIn(this)


            //collect idioms data that has been received and create board to play
            lettersState.filter { it.isEmpty() } //call the board only if it's empty
                .zip(gridFlow) { _, f ->             //and zip it with a grid flow to launch on data load
                    f
                }.onEach { indexedValue: IndexedValue<HiddenGemIdiomItem> ->
                    canPrompt = false

                    // The first idiom is shown without the level delay.
                    if (indexedValue.index != 0) {
                        delay(GemDurations.getLevelDuration(25))  //slow down changes, for visual effect
                    }

                    fieldController.initFor(word = indexedValue.value.missedWord)
                }.map { it.value }.onEach { idiomItem: HiddenGemIdiomItem ->
                    delay(GemDurations.getStepDuration(25)) //slow down changes, for visual effect

                    idiomState.value = IdiomState(
                        idiom = idiomItem.idiomText, missedWord = idiomItem.missedWord,
                        description = idiomItem.meaning
                    )
                    // Prompts stay disabled while the board and idiom text are being replaced.
                    canPrompt = true //allow showing prompts again
                }.launchIn(this)
        }
    }

    /**
     *  initializes the timer
     */
    private fun startTimer() {
        timerJob?.cancel()

        val tickTime: Long = TimeUnit.SECONDS.toMillis(1)
        // The timer runs on viewModelScope, not scopeJob, so a restart does not cancel it;
        // startTimer cancels the previous timerJob instead.
        timerJob = viewModelScope.launch(context = Dispatchers.Default) {
            // With 3 idioms the limit is 30: ticks show 30 down to 0, then timeLeft drops below
            // zero and the loop ends after 31 seconds.
            while (isActive && timeLeft >= 0) {
                delay(timeMillis = tickTime)
                // isIdle stays true until the first tick after a restart, so a back press in that
                // second exits without the pause popup.
                isIdle = false
                if (timerPaused || timeLeft < 0) {
                    continue
                }

                timerText.value = TimeFormatter.format(timeLeft)
                timeLeft--
            }

            // The loop only stops on cancellation or once timeLeft is below zero; TIME_ENDED is
            // set only when timeLeft then equals Int.noValue().
            if (timeLeft == Int.noValue()) {
                gameStateController.setState(state = GameState.TIME_ENDED)
                // The timer runs on Dispatchers.Default, so the popup observer is started from
                // Main.
                withContext(context = Dispatchers.Main) {
                    observePopupResult()
                }
            }
        }
    }

    /**
     * handles the popup result: restart, continue or leave
     */
    private fun observePopupResult() {
        // take(1) handles one result per popup; the key is then cleared so the same action is not
        // replayed to the next observer.
        navigator.observeValue<LoopAction>("popup_result")
            ?.filterNotNull()
            ?.take(1)
            ?.onEach { action: LoopAction ->
                navigator.putValue<LoopAction>("popup_result", null)

                when (action) {
                    LoopAction.RESTART -> {
                        fieldController.clearSelection()
                        idiomState.value = IdiomState.empty
                        resetGame()
                    }

                    LoopAction.CONTINUE -> {
                        timerPaused = false
                    }

                    LoopAction.LEAVE -> {
                        exitRequested = true
                        navigator.navigateBack()
                    }

                    else -> Unit
                }
            }?.flowOn(context = Dispatchers.Main)?.launchIn(scopeJob)
    }

    /**
     * returns the flow of solved cells, skipping empty lists
     *
     * @return solved cells on the board tracked by [GemFieldController]
     */
    fun getLetterFlow(): Flow<List<CellState>> {
        return letterFlow
    }

    /**
     * returns game state flow
     */
    fun getGameStateFlow(): Flow<GameState> {
        return gameStateController.getState()
    }

    /**
     * logs game complete event for analytics
     */
    private suspend fun logGameCompleteEvent() {
        val game = getGameUseCase.executeAsync(
            viewModelScope, GetGameUseCase.Params(gameId = initParams.gameId)
        )

        if (game != null) {
            val timeSpent = timeLimit - timeLeft
            val hintUsed = maxHints - hintsLeft.value

            analyticsHelper.logGameComplete(
                game = game, levelId = initParams.levelId, timeSpent = timeSpent,
                mistakes = null, hintsUsed = hintUsed
            )
        }
    }

    /**
     * logs game fail event for analytics
     */
    private suspend fun logGameFail(coroutineScope: CoroutineScope, reason: GameFailReason) {
        val timeSpent = timeLimit - timeLeft
        val hintUsed = maxHints - hintsLeft.value

        val game = getGameUseCase.executeAsync(
            coroutineScope, GetGameUseCase.Params(gameId = initParams.gameId)
        )

        if (game != null) {
            analyticsHelper.logGameFail(
                game = game, levelId = initParams.levelId, timeSpent = timeSpent,
                mistakes = null, hintsUsed = hintUsed, reason = reason
            )
        }
    }


    /**
     * Called on back buttons pressed
     */
    fun onBackPressed() {
        if (isIdle) {  //if idle, leave without the pause popup
            exitRequested = true
            navigator.navigateBack()
            return
        }
        onPause()
    }

    /**
     * Called on letter cell selection
     */
    fun onLetterSelected(letterState: CellState) {
        fieldController.onCellSelected(cellState = letterState)
    }


    fun onStop() {
        // Going to the background pauses the level unless it is idle.
        if (!isIdle) {
            onPause()
        }
    }

    fun onPromptClick() {
        if (canPrompt) {
            if (hintsLeft.value > 0) {
                canPrompt = false //disables prompt to be invoked twice

                // Only one hint job runs at a time.
                if (promptJob?.isActive == true) {   //stop previous hint job if still running
                    promptJob?.cancel()
                }

                promptJob = viewModelScope.launch {
                    // If the hint was not applied, canPrompt stays false until the next idiom is
                    // shown.
                    if (fieldController.onHelpNeeded()) { //a hint is only counted when it was applied
                        hintsLeft.value = hintsLeft.value - 1
                        canPrompt = true
                    }
                }
            }
        }
    }

    fun onRevealClick() {
        fieldController.onSelectionFinished()
    }


    fun onResume() {
        // After a leave request the next resume is skipped once instead of showing the pause
        // popup.
        if (exitRequested) {
            exitRequested = false
            return
        }

        onPause()
    }

    /**
     * MainScope is not tied to the ViewModel lifecycle, so the level scope must be cancelled here.
     */
    override fun onCleared() {
        super.onCleared()
        scopeJob.cancel()
        fieldController.cancelCoroutines()
        timerJob?.cancel()
    }


    @AssistedInject.Factory
    interface GemGameViewModelFactory {
        fun create(initParams: FinishParams): GemGameViewModel
    }

    data class IdiomState(
        val idiom: String,
        val missedWord: String,
        val description: String,
    ) {
        companion object {
            /**
             * One shared instance is returned for every empty state.
             */
            private val EMPTY: IdiomState = IdiomState(
                idiom = String.emptyString(), missedWord = String.emptyString(),
                description = String.emptyString()
            )
            val empty: IdiomState
                get() = EMPTY
        }
    }
}
