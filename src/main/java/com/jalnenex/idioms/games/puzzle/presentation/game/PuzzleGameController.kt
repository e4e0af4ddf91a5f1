/*
 * Holds one idiom puzzle round and grades each tapped word against the expected next word.
 * selectWord marks the tapped word SELECTED and starts a check on the main scope. The check marks
 * the word CORRECT or WRONG, adds correct words to the solved list, and turns a wrong word back to
 * IDLE after a short pause. Taps are ignored while a check runs.
 */
package com.jalnenex.idioms.games.puzzle.presentation.game

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.jalnenex.idioms.games.puzzle.domain.entity.IdiomsState
import com.jalnenex.idioms.games.puzzle.domain.entity.IndexedWord
import javax.inject.Inject

class PuzzleGameController @Inject constructor() {
    private val stateFlow: MutableStateFlow<IdiomsState?> = MutableStateFlow(null)
    private val scope = MainScope()

    /**
     * Cleared only when a check ends, after any pause, so one tap is graded at a time.
     */
    private var inputLocked: Boolean = false

    private fun checkCorrectInput() {
        scope.launch {
            val idiom = stateFlow.value

            if (idiom == null) {
                inputLocked = false
                return@launch
            }

            // Needs the word that selectWord marked SELECTED; first throws if there is none.
            val selectedItem = idiom.words.first {
                it.state == IndexedWord.State.SELECTED
            }

            val correctIdiomWords = idiom.idiom.words
                .sortedBy { it.index }

            val solvedWordsCount = idiom.solvedWords.size
            // With two words solved, position 2 of the index-sorted idiom words is the one
            // expected.
            val correctIndex = solvedWordsCount

            // Matching by text also accepts a repeated word: a tapped "the" with another index
            // still counts if the expected word is also "the".
            val isWordCorrect = selectedItem.index == correctIndex
                    || selectedItem.text == correctIdiomWords[correctIndex].text

            val newWordState = if (isWordCorrect) {
                IndexedWord.State.CORRECT
            } else {
                IndexedWord.State.WRONG
            }

            val newWords = idiom.words.map { word ->
                if (word.index == selectedItem.index) {
                    word.copy(state = newWordState)
                } else {
                    word
                }
            }

            val newSolvedWords = if (isWordCorrect) {
                idiom.solvedWords + selectedItem.copy(state = IndexedWord.State.CORRECT)
            } else {
                idiom.solvedWords
            }

            stateFlow.value = idiom.copy(
                words = newWords,
                solvedWords = newSolvedWords
            )

            if (!isWordCorrect) {
                // let the wrong state show before resetting it
                delay(150L)
                clearWrongWords()
            }

            inputLocked = false
        }
    }

    private fun clearWrongWords() {
        val idiom = stateFlow.value
        if (idiom != null) {
            val newWords = idiom.words.map { word ->
                if (word.state == IndexedWord.State.WRONG) {
                    word.copy(state = IndexedWord.State.IDLE)
                } else {
                    word
                }
            }
            stateFlow.value = idiom.copy(words = newWords)
        }
    }

    fun cancel() {
        scope.cancel()
    }

    /**
     * Returns the mutable flow itself, so callers can write the state as well as observe it.
     */
    fun getState(): MutableStateFlow<IdiomsState?> = stateFlow

    fun selectWord(word: IndexedWord) {
        //lock logic
        if (inputLocked) {
            return
        }

        inputLocked = true

        val idiom = stateFlow.value

        if (idiom != null) {
            val newWords = idiom.words.map {
                // Compared with ==, which uses equals, so every word equal to the argument is
                // marked SELECTED.
                if (it == word) {
                    it.copy(state = IndexedWord.State.SELECTED)
                } else {
                    it
                }
            }

            stateFlow.value = idiom.copy(words = newWords)

            checkCorrectInput()
        }
    }

    fun setState(idiomState: IdiomsState) {
        stateFlow.value = idiomState
    }
}
