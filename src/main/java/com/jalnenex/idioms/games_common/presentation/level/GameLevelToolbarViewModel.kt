/*
 * Holds the game for a level toolbar and sends back navigation to the navigator. On creation it
 * loads the game for the id in its assisted params and publishes it in state.
 */
package com.jalnenex.idioms.games_common.presentation.level

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnenex.idioms.common.getOrNull
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.games_common.domain.entity.GameItem
import com.jalnenex.idioms.games_common.domain.entity.GameParams
import com.jalnenex.idioms.games_common.domain.usecase.GetGameUseCase
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class GameLevelToolbarViewModel @AssistedInject constructor(
    @Assisted private val initParams: GameParams,
    private val navigator: Navigator,
    private val getGameUseCase: GetGameUseCase
) : ViewModel() {

    @AssistedInject.Factory
    interface Factory {
        fun create(initParams: GameParams): GameLevelToolbarViewModel
    }

    /**
     * Null until the load finishes, and it stays null if getOrNull gives no value. Collectors must
     * handle null.
     */
    val state = MutableStateFlow<GameItem?>(null)

    /**
     * Runs once per instance and is cancelled if the view model is cleared before the load
     * returns.
     */
    init {
        viewModelScope.launch {
            state.value = getGameUseCase(GetGameUseCase.Params(gameId = initParams.gameId)).getOrNull()
        }
    }

    /**
     * A back press and a direct navigateBack call take the same path.
     */
    fun onBackPressed() = navigateBack()

    fun navigateBack() {
        navigator.navigateBack()
    }
}
