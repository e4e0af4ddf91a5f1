/*
 * Holds the gem game's current GameState in a state flow that collectors observe and any caller
 * may overwrite.
 */
package com.jalnenex.idioms.games.gem.presentation

import com.jalnenex.idioms.games_common.domain.entity.GameState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

class GemStateHolder @Inject constructor() {
    /**
     * It starts at PROMPT_INVITATION, so a collector sees that value before the first setState;
     * setting an equal value emits nothing new.
     */
    private val stateFlow = MutableStateFlow<GameState>(GameState.PROMPT_INVITATION)

    fun getState(): Flow<GameState> = stateFlow

    fun setState(state: GameState) {
        stateFlow.value = state
    }
}
