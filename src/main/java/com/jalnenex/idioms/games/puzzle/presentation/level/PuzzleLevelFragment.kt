/*
 * Fragment that hosts the puzzle level screen in a ComposeView. Hilt injects the assisted factory,
 * and the lazily created view model is built from GameParams(gameId) when it is first read. The
 * fragment exposes that instance as toolbar and passes it to PuzzleLevelContent together with the
 * base class's levelToolbarViewModel.
 */
package com.jalnenex.idioms.games.puzzle.presentation.level

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalnenex.idioms.games_common.domain.entity.GameParams
import javax.inject.Inject

class PuzzleLevelFragment : HiltPuzzleLevelFragment() {
    /** access to the view model after injection done */

    private val viewModel: PuzzleLevelViewModel
        by viewModels { object : ViewModelProvider.Factory {
            /**
             * The factory ignores modelClass and returns the puzzle model for any request. Because
             * by viewModels caches the result in the fragment's ViewModelStore, create runs once
             * per store.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return gameLevelModelAssistedFactory.create(GameParams(gameId)) as T
            }
        }}

    /**
     * This must be set by injection before viewModel is first read, and onCreateView is where that
     * first read happens.
     */
    @Inject
    lateinit var gameLevelModelAssistedFactory: PuzzleLevelViewModel.Factory

    override val toolbar: PuzzleLevelViewModel get() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                PuzzleLevelContent(levelToolbarViewModel, toolbar)
            }
        }
    }
}
