/*
 * Hosts the puzzle level screen. It reads the game, level and open reason from its arguments,
 * builds the view model from the injected factory with those values, and renders the Compose
 * content. The back action resets the view model, and pauses reach it only while the fragment is
 * not being removed.
 */
package com.jalnenex.idioms.games.puzzle.presentation.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper
import loop.control.FinishParams
import extensions.lazyNone
import extensions.noValue
import javax.inject.Inject
import com.jalnenex.idioms.games.puzzle.presentation.game.PuzzleGameViewModel as GameLevelViewModel

/**
 * Shows the puzzle level in Compose and hands its back action and pauses to the view model.
 */
class PuzzleGameFragment : HiltPuzzleGameFragment() {
    @Inject
    lateinit var puzzleModelAssistedFactory: GameLevelViewModel.PuzzleGameViewModelFactory

    /**
     * Built once and returned by getBackAction, so the same lambda is handed out each time.
     */
    private val resetCallback: () -> Unit = { viewModel.reset() }

    private val gameId: Int by lazyNone {
        // getInt returns 0 when the arguments exist but lack the key; noValue is used only when
        // there are no arguments at all.
        arguments?.getInt("game_id") ?: Int.noValue()
    }

    private val levelId: Int by lazyNone {
        arguments?.getInt("level_id") ?: Int.noValue()
    }

    /**
     * A missing value, or one of another type, falls back to NONE.
     */
    private val openReason: GameFlowAnalyticsHelper.GameOpenReason by lazyNone {
        (arguments?.getSerializable("open_reason")
                as? GameFlowAnalyticsHelper.GameOpenReason)
            ?: GameFlowAnalyticsHelper.GameOpenReason.NONE
    }

    /**
     * The factory runs on the first access of viewModel, so the injected factory and the arguments
     * must be available by then.
     */
    private val viewModel by viewModels<GameLevelViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return puzzleModelAssistedFactory.create(
                    FinishParams(
                        gameId = gameId,
                        levelId = levelId,
                        openReason = openReason
                    )
                ) as T
            }
        }
    }

    override fun getBackAction(): (() -> Unit) = resetCallback

    // Leaving the screen (app in the background) pauses the game; leaving it for good does not.
    override fun onPause() {
        super.onPause()
        if (!isRemoving) viewModel.onHostPaused()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                showPuzzleGame(viewModel)
            }
        }
    }
}
