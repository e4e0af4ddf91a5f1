package com.jalnenex.idioms.games.puzzle.presentation.game

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the moment the progress reaches zero
internal class TimeStateFlow(private val source: Flow<Float>) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        source.collect {
            // An exact match works because the countdown steps by 100 ms from a multiple of 100,
            // reaching exactly 0.
            if (it == 0F) {
                collector.emit(it)
            }
        }
    }
}
