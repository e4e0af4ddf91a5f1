/*
 * Judges pairs of block selections in a matching game. The collector receives the current first
 * and second selections and shows the first one's text as the prompt. Once both are present, it
 * compares their ids after a pause. A match reports CORRECT, updates both blocks with CORRECT
 * status, then removes that pair from the block items; a mismatch reports WRONG and takes a life.
 * Either way, the selection and timer are cleared and the block selection is reset.
 */
package com.jalnenex.idioms.games_match.presentation.game

import androidx.lifecycle.MutableLiveData
import com.jalnenex.idioms.extensions.emptyString
import com.jalnenex.idioms.games_common.domain.entity.CellStatus
import com.jalnenex.idioms.games_common.domain.entity.GameState
import com.jalnenex.idioms.games_match.domain.entity.Block
import com.jalnenex.idioms.games_match.domain.entity.BlockSelection
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class MatchGameViewModel {

    val promptText = MutableLiveData<String>()
    /**
     * Stays null until the first pair is judged, then holds CORRECT_ANSWER or WRONG_ANSWER.
     */
    private val promptState = MutableStateFlow<GameState?>(null)

    val gameBlocks = MutableLiveData<List<Block>>()

    /**
     * Separate from gameBlocks: matched pairs are filtered out of this list, while gameBlocks only
     * receives status updates.
     */
    private val gameBlockItems = MutableStateFlow<List<Block>>(listOf())

    private val selectedBlock = MutableStateFlow<BlockSelection?>(null)
    private val remainingTimeMillis = MutableStateFlow<Long?>(null)
    /**
     * Starts at three and drops by one for each mismatched pair.
     */
    private val lives = MutableStateFlow(3)

    inner class SelectionStateCollector : FlowCollector<Pair<BlockSelection?, BlockSelection?>> {
        override suspend fun emit(value: Pair<BlockSelection?, BlockSelection?>) {
            val selection1 = value.first
            val selection2 = value.second

            // Runs before the null check, so the first pick's text appears while the second pick
            // is still awaited.
            promptText.value = selection1?.text ?: String.emptyString
            if (selection1 == null || selection2 == null) return // wait for one more

            // Both halves of a pair share an id, so ids 4 and 4 match while 4 and 7 do not.
            val isSelectionCorrect = selection1.id == selection2.id
            // Lets the second pick show as selected before the verdict is applied.
            delay(600)
            if (isSelectionCorrect) {
                promptState.value = GameState.CORRECT_ANSWER
                gameBlocks.value =
                    gameBlocks.value?.updateSelectionPair(
                        selection1,
                        selection2,
                        CellStatus.CORRECT
                    )
                // Keeps the CORRECT status visible for another 600 ms before the pair disappears.
                delay(600)
                // Drops every item carrying the matched id, so both halves go in one step.
                gameBlockItems.value = gameBlockItems.value.filter {
                    it.selection.id != selection1.id
                }
                unlockUi()
            } else {
                promptState.value = GameState.WRONG_ANSWER
                gameBlocks.value =
                    gameBlocks.value?.updateSelectionPair(
                        selection1,
                        selection2,
                        CellStatus.WRONG
                    )
                unlockUi()

                lives.value--

            }
            // Runs after both branches, so the next tap starts a fresh pair.
            selectedBlock.value = null
            remainingTimeMillis.value = null
            gameBlocks.value = gameBlocks.value?.resetSelection()
            unlockUi()
        }
    }

    suspend fun unlockUi() {

    }
}
