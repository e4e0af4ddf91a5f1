/*
 * Runs one timed level of the idiom puzzle. On creation it loads the level's idioms and sets a
 * budget of ten seconds per idiom. One collector on viewModelScope then reacts to gameState by
 * starting, restarting, ending or completing the game. Each start cancels and recreates
 * timerScope, which holds the countdown, the time-out watch, the idiom-by-idiom progression and
 * any wait for a popup answer, so a restart drops all of them at once. Popups answer through the
 * navigator value "popup_result". A passed level has its time spent computed, logged and saved,
 * and then the finish screen opens.
 */
package com.jalnenex.idioms.games.puzzle.presentation.game

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.games.puzzle.domain.usecase.GetPuzzleLevelIdiomsUseCase
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper
import com.jalnenex.idioms.games_common.domain.usecase.GetGameUseCase
import com.jalnenex.idioms.games_common.domain.usecase.SaveLevelResultUseCase
import com.jalnenex.idioms.games_common.navigation.GameLevelFinishParams
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import extensions.noValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import loop.control.FinishParams
import loop.control.LoopAction
import com.jalnenex.idioms.games.puzzle.domain.entity.DescriptionVisibility
import com.jalnenex.idioms.games.puzzle.domain.entity.Idiom
import com.jalnenex.idioms.games.puzzle.domain.entity.IdiomsState
import com.jalnenex.idioms.games.puzzle.domain.entity.IndexedWord
import java.util.concurrent.TimeUnit

class PuzzleGameViewModel @AssistedInject constructor(
    @Assisted private val initParams: FinishParams,
    private val controller: PuzzleGameController,
    private val navigator: Navigator,
    private val analyticsHelper: GameFlowAnalyticsHelper,
    private val getGameUseCase: GetGameUseCase,
    private val getPuzzleLevelIdiomsUseCase: GetPuzzleLevelIdiomsUseCase,
    private val saveLevelResultUseCase: SaveLevelResultUseCase
) : ViewModel() {

    /**
     * Phases of a level. Only IDLE, ABORT, TIME_ENDED and LEVEL_PASSED trigger work in the init
     * collector; the others are read by the time-out watch, back presses, host pauses and the
     * level-passed check.
     */
    private enum class GameState {
        IDLE, STARTED, TIME_ENDED, CORRECT_IDIOM, LEVEL_PASSED, ABORT, DESCRIPTION
    }

    /**
     * Lets the per-level FinishParams be passed at creation while the other constructor arguments
     * come from injection.
     */
    @AssistedInject.Factory
    interface PuzzleGameViewModelFactory {
        fun create(initParams: FinishParams): PuzzleGameViewModel
    }

    /**
     * Whole time budget of the level in milliseconds, fixed once the idioms load. It is the
     * denominator of progress, and every start counts down from it again.
     */
    private var remainingMillis: Long = 0

    /**
     * While true, the countdown keeps ticking and writing progress but stops subtracting time.
     */
    private var paused = false

    /**
     * Fraction of the budget still left, from 1f down to 0f; reaching exactly 0f is what ends the
     * time.
     */
    val progress = MutableStateFlow(1f)
    val dialogState = MutableStateFlow(DescriptionVisibility.HIDDEN)
    val idiomsState = controller.getState()
    /**
     * Empty until the load in init finishes.
     */
    private var idioms: List<Idiom> = emptyList()

    private val gameState = MutableStateFlow(GameState.IDLE)
    /**
     * A scope of its own rather than viewModelScope, so startGame can cancel every game job
     * without stopping the init collector; a cancelled scope cannot launch again, hence a fresh
     * MainScope.
     */
    private var timerScope = MainScope()

    /**
     * Phase to go back to when the description closes.
     */
    private var previousState = gameState.value

    init {
        viewModelScope.launch {
            // A null result counts as no idioms.
            idioms = getPuzzleLevelIdiomsUseCase.executeAsync(this, initParams).orEmpty()
            // Ten seconds per idiom
            remainingMillis = TimeUnit.SECONDS.toMillis(idioms.size * 10L)

            // StateFlow hands this collector its current value first, so IDLE starts the game at
            // once. It also conflates: a value set and replaced while a branch runs is never seen
            // here, as with the STARTED that startGame sets just before showDescription switches
            // to DESCRIPTION.
            gameState.collect {
                when (it) {
                    GameState.IDLE -> {
                        startGame()
                        // The level opens with the description shown and the clock paused; since
                        // startGame has just set STARTED, that is the phase hideDescription
                        // restores.
                        showDescription()
                    }
                    GameState.ABORT -> {
                        paused = true
                        // Restarts with a full budget and the first idiom again, since startTimer
                        // counts from remainingMillis and correctIdiom sets the first idiom anew.
                        startGame()
                    }
                    GameState.TIME_ENDED -> {
                        showTimePopup()
                        logGameFail()
                    }
                    // Runs inside the collector, so later gameState changes wait until logging,
                    // saving and navigation return.
                    GameState.LEVEL_PASSED -> onCompleteGame()
                    else -> {
                    }
                }
            }
        }
    }

    private fun showPausePopup() {
        paused = true
        navigator.navigate(NavDestination.GAMES_PAUSE_POPUP)
        // Listens for the popup's answer.
        waitForResult()
    }

    private fun showTimePopup() {
        navigator.navigate(NavDestination.GAMES_TIME_POPUP)
        waitForResult()
    }

    private fun startGame() {
        // Each call while the scope is live cancels the previous timer, watchers and popup wait
        // before new ones launch.
        if (timerScope.isActive) {
            timerScope.cancel()
            timerScope = MainScope()
        }
        startTimer()
        paused = false
        gameState.value = GameState.STARTED
        // Both watchers launch in timerScope as it is now, so they must come after the scope is
        // replaced above.
        gameState.timeEnded()
        idiomsState.filterNotNull().correctIdiom()
    }

    private fun startTimer() {
        // A local copy, so each start counts from the full budget.
        var timeLeft = remainingMillis
        timerScope.launch(Dispatchers.Default) {
            // Example: three idioms give 30000 ms, so after 300 unpaused ticks of 100 ms progress
            // is written as exactly 0f, and the loop then ends at -100.
            while (timeLeft >= 0) {
                progress.value = timeLeft.toFloat() / remainingMillis
                delay(100L)
                if (!paused) {
                    timeLeft -= 100L
                }
            }
        }
    }

    private fun waitForResult() {
        // If observeValue returns null, the safe calls skip the whole chain.
        navigator.observeValue<LoopAction>("popup_result")
            ?.filterNotNull()
            ?.take(1)
            ?.onEach {
                // Cleared right after reading, so the next popup does not pick up this answer.
                navigator.putValue("popup_result", null)
                when (it) {
                    // ABORT makes the init collector restart the level.
                    LoopAction.RESTART -> gameState.value = GameState.ABORT
                    LoopAction.CONTINUE -> {
                        paused = false
                    }
                    // Leaving also restarts the level through ABORT before the screen goes back.
                    LoopAction.LEAVE -> {
                        paused = true
                        gameState.value = GameState.ABORT
                        navigator.navigateBack()
                    }
                    else -> {
                    }
                }
            }
            ?.launchIn(timerScope)
    }

    // Switches to TIME_ENDED once the progress reaches zero while the game is running
    private fun Flow<GameState>.timeEnded() {
        // flatMapLatest switches to gameState only when progress first hits 0f, and the current
        // phase is checked at once. If the game is in CORRECT_IDIOM at that moment, the switch to
        // STARTED 300 ms later still ends the time.
        TimeStateFlow(progress)
            .flatMapLatest { this }
            .onEach {
                if (it == GameState.STARTED) {
                    gameState.value = GameState.TIME_ENDED
                }
            }.launchIn(timerScope)
    }

    // Shows the first idiom, then the next one each time the current one is fully solved;
    // after the last idiom is solved the level is passed
    private fun Flow<IdiomsState>.correctIdiom() {
        // Each collection of this wrapper starts a new collection of the controller's states.
        val idiomsStateFlow = IdiomsStateFlow(this)
        // drop(1) leaves the idioms after the first, and zip pairs the k-th solved state with
        // idiom k+1. With three idioms, solving the first shows the second, solving the second
        // shows the third, and the drained list then ends the zip.
        idioms.asFlow()
            .drop(1)
            .onStart {
                // Needs at least one idiom; first() throws on an empty list. The pool shows the
                // words shuffled, to be put in order.
                val first = idioms.first()
                controller.setState(IdiomsState(first, first.words.shuffled(), emptyList()))
            }.zip(idiomsStateFlow) { item, _ ->
                gameState.value = GameState.CORRECT_IDIOM
                item
            }.onEach {
                // Keeps the solved state and CORRECT_IDIOM for 300 ms before the next idiom
                // replaces them.
                delay(300L)
                controller.setState(IdiomsState(it, it.words.shuffled(), emptyList()))
                gameState.value = GameState.STARTED
            }.onCompletion {
                // Reached once every following idiom has been shown, and at once for a one-idiom
                // level. Each solved state seen from here passes the level unless the phase is
                // TIME_ENDED or IDLE.
                idiomsStateFlow
                    .collect {
                        if (gameState.value != GameState.TIME_ENDED &&
                            gameState.value != GameState.IDLE) {
                            gameState.value = GameState.LEVEL_PASSED
                        }
                    }
            }.launchIn(timerScope)
    }

    fun onBackPressed() {
        // CORRECT_IDIOM and the other phases ignore back presses.
        when (gameState.value) {
            GameState.STARTED -> showPausePopup()
            GameState.DESCRIPTION -> hideDescription()
            else -> {
            }
        }
    }

    private suspend fun onCompleteGame() {
        // Example: a 30000 ms budget with progress at 0.4 gives 30000 - 12000 = 18000 ms spent,
        // which becomes 18 s; toSeconds drops any fraction.
        val spent = remainingMillis - (remainingMillis * progress.value).toLong()

        val time = TimeUnit.MILLISECONDS.toSeconds(spent).toInt()

        logGameComplete(time)

        saveLevelResultUseCase.executeAsync(
            viewModelScope,
            SaveLevelResultUseCase.Params(
                initParams.gameId,
                initParams.levelId,
                time
            )
        )

        // Carries the same whole-second time that was logged and saved.
        navigator.navigate(
            NavDestination.GAMES_PUZZLE_FINISH,
            GameLevelFinishParams(
                initParams.gameId,
                initParams.levelId,
                Int.noValue,
                time,
                initParams.openReason
            )
        )
    }

    fun pause() {
        showPausePopup()
    }

    /** Back: the pause popup while playing, or closing the description. */
    fun reset() = onBackPressed()

    // The names the game screen reads the state and reports the taps by.
    val toolBarFlow get() = progress
    val idiomsFlow get() = idiomsState
    val descriptionVisibilityFlow get() = dialogState
    fun onBack() = pause()
    /**
     * The description pauses the clock while it is open.
     */
    fun onNext() = showDescription()
    fun onTileClick(wordEntry: IndexedWord) = selectWord(wordEntry)
    fun onDescriptionDismiss() = hideDescription()

    fun showDescription() {
        paused = true
        // Taken before the switch, so the phase the player was in is the one that comes back.
        previousState = gameState.value
        gameState.value = GameState.DESCRIPTION
        dialogState.value = DescriptionVisibility.VISIBLE
    }

    fun onHostPaused() {
        // Unlike onBackPressed, this also pauses during the short CORRECT_IDIOM wait between
        // idioms.
        if (gameState.value == GameState.STARTED ||
            gameState.value == GameState.CORRECT_IDIOM) {
            showPausePopup()
        }
    }

    fun selectWord(word: IndexedWord) {
        controller.selectWord(word)
    }

    override fun onCleared() {
        super.onCleared()
        // timerScope is a MainScope outside the ViewModel's lifecycle, so it is cancelled by hand
        // here; viewModelScope is cancelled by the framework.
        timerScope.cancel()
        controller.cancel()
    }

    fun hideDescription() {
        dialogState.value = DescriptionVisibility.HIDDEN
        // Restores the phase saved by showDescription; paused is cleared last, so the countdown
        // resumes after the phase is back.
        gameState.value = previousState
        paused = false
    }

    private suspend fun logGameComplete(time: Int) {
        // Nothing is logged when the game lookup yields null.
        getGameUseCase.executeAsync(viewModelScope, GetGameUseCase.Params(initParams.gameId))?.let {
            analyticsHelper.logGameComplete(it, initParams.levelId, time, null, null)
        }
    }

    private suspend fun logGameFail() {
        getGameUseCase.executeAsync(viewModelScope, GetGameUseCase.Params(initParams.gameId))?.let {
            analyticsHelper.logGameFail(
                it,
                initParams.levelId,
                TimeUnit.MILLISECONDS.toSeconds(remainingMillis).toInt(),
                null,
                null,
                reason = GameFlowAnalyticsHelper.GameFailReason.TIME
            )
        }
    }
}

/** Int.noValue(), read as a property. */
private val Int.Companion.noValue: Int get() = noValue()
