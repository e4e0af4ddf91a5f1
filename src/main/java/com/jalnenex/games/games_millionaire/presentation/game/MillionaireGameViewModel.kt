/*
 * Runs a timed multiple-choice round: it loads the questions once, shows one at a time, takes a
 * life for each wrong answer and counts down two minutes, opening pause, fail and finish screens
 * through the navigator. After loading, restartGame makes a fresh MainScope and starts the timer
 * and three observers in it. An answer marks an option, and after two delays its result goes into
 * gameState, where observeGameState pairs it with the next question. Popup results come back
 * through a navigator key read by waitForResult, which restarts, resumes or leaves. The flags
 * paused, selectionEnabled and exitAllowed, and the current scope, are shared by all of these.
 */
package com.jalnenex.games.games_millionaire.presentation.game

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnenex.games.games_millionaire.domain.model.MillionaireOption as Option
import com.jalnenex.games.games_millionaire.domain.model.MillionaireQuestion as Question
import com.jalnenex.games.games_millionaire.domain.model.OptionState
import com.jalnenex.games.games_millionaire.domain.usecase.GetMillionaireIdiomsUseCase
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import loop.control.FinishParams
import loop.control.LoopAction
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper.GameFailReason
import com.jalnenex.idioms.games_common.domain.usecase.GetGameUseCase
import com.jalnenex.idioms.games_common.domain.usecase.SaveLevelResultUseCase
import com.jalnenex.idioms.games_common.navigation.GameLevelFinishParams
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class MillionaireGameViewModel @AssistedInject constructor(
    @Assisted private val initParams: FinishParams,
    private val navigator: Navigator,
    private val getLevelIdiomsUseCase: GetMillionaireIdiomsUseCase,
    private val saveLevelResultUseCase: SaveLevelResultUseCase,
    private val getGameUseCase: GetGameUseCase,
    private val analyticsHelper: GameFlowAnalyticsHelper
) : ViewModel() {

    /**
     * Fraction of GAME_DURATION still left, from 1f down to 0f; only an exact 0f counts as running
     * out of time.
     */
    val timeLeft = MutableStateFlow(1f)

    val variantsState = MutableStateFlow<Question?>(null)

    /**
     * Set to MAX_MISTAKES on each restart and lowered by one per WRONG result; reaching 0 opens
     * the lives popup.
     */
    val livesLeft = MutableStateFlow(0)

    // The names the game screen reads the state by: the question, the time bar and the lives.
    val questionState get() = variantsState
    val toolbarPrimaryState get() = timeLeft
    val toolbarSecondaryState get() = livesLeft

    /**
     * Holds the loaded questions; observeGameState reads only its current value, through take(1).
     */
    private val levelsState = MutableStateFlow(listOf<Question>())
    private val gameState = MutableStateFlow(GameState.START)

    /**
     * Owns the timer and every per-round collector. Cancelling it stops the round, and restartGame
     * replaces it with a new one.
     */
    private var scope = MainScope()

    /**
     * Blocks a second tap while an answer is being judged; it is cleared again when the next
     * question is paired with a result.
     */
    private var selectionEnabled = true
    /**
     * While set, the timer keeps ticking but stops counting down.
     */
    private var paused = false

    /**
     * Set when a RESTART result is handled, so back presses navigate back and a finished pairing
     * flow restarts instead of finishing; restartGame clears it at its end.
     */
    private val exitAllowed = MutableStateFlow(false)

    /**
     * Uses viewModelScope, not scope, so loading is not cancelled by restarts. A null result
     * becomes an empty list.
     */
    init {
        viewModelScope.launch {
            levelsState.value =
                getLevelIdiomsUseCase.executeAsync(this, initParams).orEmpty()
            restartGame()
        }
    }

    private fun pause() {
        paused = true
        navigator.navigate(NavDestination.GAMES_PAUSE_POPUP)
        waitForResult()
    }

    private fun observeLivesState() {
        livesLeft
            .onEach {
                if (it == 0) {
                    paused = true

                    // Elapsed whole seconds. Example: timeLeft 0.25 gives 120000 - 30000 = 90000
                    // ms, so 90.
                    val time =
                        TimeUnit.MILLISECONDS.toSeconds(
                            GAME_DURATION - ((timeLeft.value * GAME_DURATION).toLong())
                        )
                            .toInt()
                    val mistakes = MAX_MISTAKES - livesLeft.value
                    logGameFail(viewModelScope, time, mistakes, GameFailReason.LIVES)

                    navigator.navigate(NavDestination.GAMES_LIVES_POPUP)
                    waitForResult()
                }
            }
            .launchIn(scope)
    }

    private fun observeTimeState() {
        timeLeft
            .onEach {
                // At 0f the elapsed time comes out as 120 s; with 2 lives left, mistakes is 3 - 2
                // = 1.
                if (it == 0f) {
                    val time =
                        TimeUnit.MILLISECONDS.toSeconds(
                            GAME_DURATION - ((timeLeft.value * GAME_DURATION).toLong())
                        )
                            .toInt()
                    val mistakes = MAX_MISTAKES - livesLeft.value
                    logGameFail(viewModelScope, time, mistakes, GameFailReason.TIME)

                    navigator.navigate(NavDestination.GAMES_TIME_POPUP)
                    waitForResult()
                }
            }
            .launchIn(scope)
    }


    /**
     * The old scope is cancelled first so its timer and observers stop writing to the shared
     * flows. The new collectors are dispatched on the main thread, so they start after this method
     * returns and see the values set below, including START.
     */
    private fun restartGame() {
        if (scope.isActive) {
            scope.cancel()
        }
        scope = MainScope()

        // Restart game
        variantsState.value = levelsState.value.firstOrNull()
        livesLeft.value = MAX_MISTAKES
        timeLeft.value = 1f
        paused = false
        startTimer()
        observeGameState()
        observeTimeState()
        observeLivesState()
        gameState.value = GameState.START
        exitAllowed.value = false
    }

    /**
     * Runs on Dispatchers.Default and writes before it subtracts, so the displayed value lags one
     * tick. It takes 1200 unpaused ticks of 100 ms to reach 0f, which ends the loop; cancelling
     * the scope also ends it.
     */
    private fun startTimer() {
        scope.launch(Dispatchers.Default) {
            var timerTime = GAME_DURATION
            while (scope.isActive && timeLeft.value > 0f) {
                delay(TIMER_DELAY)
                timeLeft.value = timerTime / GAME_DURATION.toFloat()
                if (!paused) {
                    timerTime -= TIMER_DELAY
                }
            }
        }
    }

    /**
     * Each call starts a new collector in the current scope. Collectors end when the scope is
     * cancelled. The key is cleared to null after handling.
     */
    private fun waitForResult() {
        // Clearing the key to null keeps the same result from being handled again by another
        // collector. ABORT is filtered out of the pairing, so a cancelled round produces no
        // result.
        navigator
            .observeValue<LoopAction?>("popup_result")
            ?.filterNotNull()
            ?.onEach { actionResult ->
                navigator.putValue<LoopAction?>("popup_result", null)
                when (actionResult) {
                    LoopAction.RESTART -> {
                        gameState.value = GameState.ABORT
                        exitAllowed.value = true
                        stopGame()
                        restartGame()
                    }
                    LoopAction.CONTINUE -> {
                        paused = false
                    }
                    LoopAction.LEAVE -> {
                        navigator.navigateBack()
                        gameState.value = GameState.ABORT
                        stopGame()
                    }
                }
            }
            ?.launchIn(scope)
    }


    /**
     * Selection stays off until a new round pairs its first question.
     */
    private fun stopGame() {
        selectionEnabled = false
        scope.cancel()
    }

    /**
     * Runs in viewModelScope, so judging finishes even if the round's scope is cancelled. Example:
     * if B is selected and wrong while A is correct, B becomes WRONG, A is shown as CORRECT and
     * the result is WRONG. If no option is SELECTED, the result stays GAME and is filtered out.
     */
    private fun checkIsCorrectSelection() {
        viewModelScope.launch {
            delay(SELECTION_RESULT_DELAY)
            val currentVariants = variantsState.value?.options ?: return@launch
            var result = GameState.GAME
            variantsState.value = variantsState.value?.copy(options = currentVariants.map {
                when {
                    it.isCorrect && it.state == OptionState.SELECTED -> {
                        result = GameState.SUCCESS
                        it.copy(state = OptionState.CORRECT)
                    }
                    !it.isCorrect && it.state == OptionState.SELECTED -> {
                        result = GameState.WRONG
                        it.copy(state = OptionState.WRONG)
                    }
                    it.isCorrect -> {
                        it.copy(state = OptionState.CORRECT)
                    }
                    else -> {
                        it
                    }
                }
            })
            delay(SELECTION_CLOSE_DELAY)
            gameState.value = result
        }
    }

    private fun observeGameState() {
        val gameResultFilteredState =
            gameState.filterNot { it == GameState.GAME || it == GameState.ABORT }
        // Each question list is expanded into one question at a time, paired with one result
        // each: START shows the first question, each answer's result shows the next. The last
        // question is appended twice, so the last answer is paired too; last() throws on an empty
        // list, which ends up in catch below. This first runs after the questions are loaded.
        levelsState.take(1)
            .map { it + it.last() }
            .flatMapLatest { it.asFlow() }
            .zip(gameResultFilteredState) { fact, result ->
                variantsState.value = fact
                if (result == GameState.WRONG) {
                    livesLeft.value = livesLeft.value - 1
                }
                // Resetting to GAME between answers lets two equal results in a row, such as
                // SUCCESS then SUCCESS, reach zip again. A StateFlow does not emit a value
                // equal to the current one.
                gameState.value = GameState.GAME
                result
            }
            .onEach {
                selectionEnabled = true
            }
            .onCompletion { cause ->
                if (cause == null && !exitAllowed.value && timeLeft.value != 0f && livesLeft.value > 0) {
                    onGameFinished()
                } else if (exitAllowed.value) {
                    restartGame()
                }
            }
            .catch { }
            .launchIn(scope)
    }

    fun onBackPressed() {
        if (exitAllowed.value) {
            navigator.navigateBack()
        } else {
            pause()
        }
    }

    /**
     * The result is saved and the finish screen opened before stopGame cancels scope, and the save
     * is run in that scope.
     */
    private suspend fun onGameFinished() {
        paused = true
        val time = TimeUnit.MILLISECONDS.toSeconds(
            GAME_DURATION - ((timeLeft.value * GAME_DURATION).toLong())
        )
            .toInt()
        val mistakes = MAX_MISTAKES - livesLeft.value
        saveLevelResultUseCase.executeAsync(
            scope,
            SaveLevelResultUseCase.SaveLevelResultParams(
                initParams.gameId,
                initParams.levelId,
                time,
                mistakes
            )
        )
        // The finish screen gets mistakes before time, the reverse of the order used for saving.
        val params = GameLevelFinishParams(
            initParams.gameId,
            initParams.levelId,
            mistakes,
            time,
            initParams.openReason
        )

        logGameCompleteEvent(time, mistakes)

        navigator.navigate(NavDestination.GAMES_MILLIONAIRE_FINISH, params)
        stopGame()
    }

    fun onPauseClicked() {
        pause()
    }

    fun onToolbarClick() = onPauseClicked()

    fun onAnswerClick(variantItem: Option) = onVariantSelected(variantItem)

    /**
     * Leaving the screen counts as a pause, so the timer freezes and the pause popup opens.
     */
    fun onScreenLeft() {
        pause()
    }

    /**
     * The tapped option is found with == and marked SELECTED; the others keep their state.
     */
    fun onVariantSelected(variantItem: Option) {
        if (!selectionEnabled) return
        selectionEnabled = false
        val currentVariants = variantsState.value?.options ?: return
        variantsState.value = variantsState.value?.copy(options = currentVariants.map {
            if (variantItem == it) {
                it.copy(state = OptionState.SELECTED)
            } else {
                it
            }
        })
        checkIsCorrectSelection()
    }

    /**
     * viewModelScope is cancelled by the framework, but scope is a separate MainScope and must be
     * cancelled here.
     */
    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    /**
     * Builds the view model with the FinishParams given at creation; the other constructor
     * arguments come from injection.
     */
    @AssistedInject.Factory
    interface MillionaireViewModelAssistedFactory {
        fun create(initParams: FinishParams): MillionaireGameViewModel
    }

    /**
     * If the game lookup returns null, no event is logged.
     */
    private suspend fun logGameCompleteEvent(time: Int, mistakes: Int) {
        val game = getGameUseCase.executeAsync(
            viewModelScope, GetGameUseCase.GetGameParams(initParams.gameId)
        )
        game?.let {
            analyticsHelper.logGameComplete(
                game,
                initParams.levelId,
                time,
                mistakes,
                null
            )
        }
    }

    /**
     * Both callers pass viewModelScope, so the lookup does not depend on the round's scope.
     */
    private suspend fun logGameFail(
        scope: CoroutineScope,
        time: Int,
        mistakes: Int,
        reason: GameFailReason
    ) {
        val game =
            getGameUseCase.executeAsync(scope, GetGameUseCase.GetGameParams(initParams.gameId))
        game?.let {
            analyticsHelper.logGameFail(
                game,
                initParams.levelId,
                time,
                mistakes,
                null,
                reason
            )
        }
    }

    /**
     * Durations are in milliseconds.
     */
    companion object {
        private const val GAME_DURATION = 120000L
        private const val TIMER_DELAY = 100L
        private const val MAX_MISTAKES = 3
        private const val SELECTION_RESULT_DELAY = 500L
        private const val SELECTION_CLOSE_DELAY = 1000L
    }

    /**
     * GAME and ABORT never reach the pairing in observeGameState; START, WRONG and SUCCESS each
     * move to the next question.
     */
    enum class GameState {
        START,
        GAME,
        WRONG,
        SUCCESS,
        ABORT
    }
}
