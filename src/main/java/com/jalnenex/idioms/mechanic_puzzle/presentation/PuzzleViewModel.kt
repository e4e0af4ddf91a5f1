/*
 * Runs a word-ordering puzzle. On creation it loads an idiom and splits the puzzle question into
 * an answer line (variants) and a shuffled tile pool (slots), both exposed as flows. Tapping a
 * pool tile fills the leftmost empty answer position, and tapping an answer position frees it
 * along with its pool tile. A collector on the answer line moves gameState to CHECK once every
 * word position is filled. The first checkAnswer call grades the line; the next one reports the
 * result and emits nextEvents.
 */
package com.jalnenex.idioms.mechanic_puzzle.presentation

import androidx.lifecycle.viewModelScope
import variants.VariantState as TileState
import extensions.lazyNone
import puzzle.WordUtils
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.learnmechcommon.domain.usecase.GetIdiomUseCase
import com.jalnenex.idioms.mechanics_common.analytics.MechanicAnalyticsHelper
import com.jalnenex.idioms.mechanics_common.presentation.BaseMechanicViewModel
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.courses.model.ExerciseType
import app.courses.model.IdiomItem
import params.InitParams
import puzzle.GameState
import puzzle.Variant as Tile

@Suppress("LongMethod")
class PuzzleViewModel @AssistedInject constructor(
    @Assisted private val initParams: InitParams,
    private val idiomUseCase: GetIdiomUseCase,
    mechanicAnalyticsHelper: MechanicAnalyticsHelper,
) : BaseMechanicViewModel(
    initParams = initParams,
    mechanicAnalyticsHelper = mechanicAnalyticsHelper
) {
    private val wordRegex by lazyNone {
        // The first alternative keeps bracketed text as one token, brackets included, and the
        // second takes runs of word characters and punctuation, so spaces are dropped; "break
        // [the] ice!" yields "break", "[the]", "ice!".
        Regex("\\[(.*?)\\]|([\\w\\'!,.\\-']+)")
    }

    override val playMode: ExerciseType = ExerciseType.PUZZLE

    val idiomState = MutableStateFlow<IdiomItem?>(null)
    val variants = MutableStateFlow(listOf<Tile>())
    val slots = MutableStateFlow(listOf<Tile>())
    val gameState = MutableStateFlow(GameState.GAME)
    val nextEvents = MutableSharedFlow<Unit>()

    /**
     * Set on a tap and cleared inside the launched coroutine, so a second tap before the first is
     * applied is dropped.
     */
    @Volatile
    private var busy = false

    private var words: List<String> = listOf()

    init {
        viewModelScope.launch {
            // A null idiom leaves every flow at its initial value. first throws if the idiom has
            // no PUZZLE exercise.
            val idiom = idiomUseCase.executeAsync(this, initParams) ?: return@launch
            val exercise = idiom.exercise.first { it.type == ExerciseType.PUZZLE }
            val question = wordRegex.findAll(exercise.question).map { it.value }.toList()

            session = idiom
            this@PuzzleViewModel.idiomState.value = idiom
            // Only word tokens are kept, in question order; checkAnswer compares the filled line
            // against them.
            words = question.filter { WordUtils.isWord(it) }

            slots.value = exercise.variants.map { Tile(it.variant, TileState.IDLE) }.shuffled()

            variants.value = question.map {
                // Non-word tokens get NONE, so they stay as fixed text and are skipped when
                // filling, checking and grading.
                val state = if (WordUtils.isWord(it)) TileState.IDLE else TileState.NONE
                Tile(WordUtils.normalize(it), state)
            }
        }
        variants
            .filter { it.isNotEmpty() }
            .onEach { variants ->
                variants.filter { it.state != TileState.NONE }.let {
                    // all() is true on an empty list, so a question with no word tokens goes
                    // straight to CHECK.
                    if (it.all { it.state == TileState.SELECTED }) gameState.value = GameState.CHECK
                    else if (it.none { it.state == TileState.CORRECT }) {
                        // After grading, every position is CORRECT or WRONG, so neither branch
                        // applies and the graded state stays.
                        if (it.none { it.state == TileState.WRONG }) gameState.value = GameState.GAME
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun onNextClick() {
        viewModelScope.launch {
            nextEvents.emit(Unit)
        }
    }

    fun onVariantClick(variant: Tile) {
        if (busy) return
        busy = true

        viewModelScope.launch {
            delay(50)

            val variants = variants.value
            // The leftmost IDLE position is filled; with none left, the tap does nothing.
            val idleIndex = variants.indexOfFirst { it.state == TileState.IDLE }
            if (idleIndex == -1) {
                busy = false
                return@launch
            }

            // The position takes the tapped tile's text, not the question's.
            this@PuzzleViewModel.variants.value = variants.mapIndexed { i, tile ->
                if (i == idleIndex) variant.copy(state = TileState.SELECTED) else tile
            }

            slots.value = slots.value.map {
                // Pool tiles equal to the tapped one are marked SELECTED so they show as used.
                if (it == variant) it.copy(state = TileState.SELECTED) else it
            }

            busy = false
        }
    }

    fun onSlotClick(index: Int) {
        // The index points into the answer line, not the slots. The first selected slot with the
        // same text is freed.
        val variant = variants.value[index]

        // If no matching selected tile is found, slotIndex is -1 and the pool is left unchanged.
        val slotIndex = slots.value.indexOfFirst { it.text == variant.text && it.state == TileState.SELECTED }
        slots.value = slots.value.mapIndexed { i, it ->
            if (i == slotIndex) it.copy(state = TileState.IDLE) else it
        }

        variants.value = variants.value.mapIndexed { i, tile ->
            if (i == index) Tile(tile.text, TileState.IDLE) else tile
        }
    }

    fun checkAnswer() {
        // A graded state means this is the second press: report the outcome and move on.
        if (gameState.value == GameState.CORRECT || gameState.value == GameState.WRONG) {
            setActive(gameState.value == GameState.CORRECT)
            onMechFinished()
            onNextClick()
            return
        }

        val selectedWords = variants.value.filter { it.state == TileState.SELECTED }

        // Both sides use the default ", " separator and ignore case, so "Break, ice" matches words
        // "break", "ice".
        val selectedVariant = selectedWords.joinToString { it.text }
        val correctVariant = words.joinToString { WordUtils.normalize(it) }
        val result =
            if (selectedVariant.equals(correctVariant, ignoreCase = true)) TileState.CORRECT else TileState.WRONG

        variants.value = variants.value.map {
            // Every word position gets the same result, not a per-word mark.
            if (it.state != TileState.NONE) it.copy(state = result) else it
        }

        gameState.value = if (result == TileState.WRONG) GameState.WRONG else GameState.CORRECT
    }

    /**
     * Lets callers pass initParams at creation while the other constructor dependencies are
     * injected.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(initParams: InitParams): PuzzleViewModel
    }
}
