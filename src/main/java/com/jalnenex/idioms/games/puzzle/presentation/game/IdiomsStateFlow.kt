/*
 * Turns the controller's stream of puzzle states into a stream of solved states only. It is cold,
 * so every collect starts its own collection of the source.
 */
package com.jalnenex.idioms.games.puzzle.presentation.game

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.jalnenex.idioms.games.puzzle.domain.entity.IdiomsState
import com.jalnenex.idioms.games.puzzle.domain.entity.IndexedWord

// Passes on only the states in which every word is correct
internal class IdiomsStateFlow(private val source: Flow<IdiomsState>) : Flow<IdiomsState> {
    override suspend fun collect(collector: FlowCollector<IdiomsState>) {
        // A state with no words passes, since all() is true on an empty list.
        source.collect { state ->
            if (state.words.all { it.state == IndexedWord.State.CORRECT }) {
                collector.emit(state)
            }
        }
    }
}
