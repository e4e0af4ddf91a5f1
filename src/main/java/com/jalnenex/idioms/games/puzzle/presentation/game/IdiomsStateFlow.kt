package com.jalnenex.idioms.games.puzzle.presentation.game

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import ui.state.IdiomsState
import ui.state.IndexedWord

// Passes on only the states in which every word is correct
internal class IdiomsStateFlow(private val source: Flow<IdiomsState>) : Flow<IdiomsState> {
    override suspend fun collect(collector: FlowCollector<IdiomsState>) {
        source.collect { state ->
            if (state?.words?.all { it.status == IndexedWord.Status.CORRECT } == true) {
                collector.emit(state)
            }
        }
    }
}
