/*
 * Base fragment for game levels that reads the game id from its arguments and builds a toolbar
 * view model with that id through an assisted factory. Subclasses supply toolbar, which is told it
 * is visible each time the view is created.
 */
package com.jalnenex.idioms.games_common.presentation.level

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalnenex.idioms.games_common.domain.entity.GameParams
import extensions.lazyNone
import extensions.noValue
import javax.inject.Inject

abstract class GameLevelFragment : BaseGameLevelFragment() {

    abstract val toolbar: GameLevelViewModel

    @Inject
    lateinit var toolbarLevelViewModelAssistedFactory: GameLevelToolbarViewModel.Factory

    /**
     * Read once, on first access. It falls back to Int.noValue() when there are no arguments.
     */
    protected val gameId: Int by lazyNone { arguments?.getInt("game_id") ?: Int.noValue() }

    /**
     * viewModels keeps the instance in the fragment's store, so the factory runs only on first
     * creation. Injection must set the factory before this property is first read.
     */
    protected val levelToolbarViewModel: GameLevelToolbarViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return toolbarLevelViewModelAssistedFactory.create(GameParams(gameId = gameId)) as T
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including when the view is rebuilt after coming back from
        // the back stack.
        toolbar.onVisible()
    }
}
