/*
 * Shows the Millionaire game as a Compose screen inside a Hilt fragment. The game id, level id and
 * open reason are read lazily from the fragment arguments, packed into FinishParams and handed to
 * an injected assisted factory that builds the view model. Back presses and non-final pauses are
 * forwarded to that view model.
 */
package com.jalnenex.games.games_millionaire.presentation.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import extensions.lazyNone
import extensions.noValue
import javax.inject.Inject
import loop.control.FinishParams
import com.jalnenex.games.games_millionaire.presentation.game.Hilt_MillionaireGameFragment as JokerGameFragment
import com.jalnenex.games.games_millionaire.presentation.game.MillionaireGameViewModel as MillionaireViewModel

@AndroidEntryPoint
internal class MillionaireGameFragment : JokerGameFragment() {

    @Inject
    lateinit var millionaireModelAssistedFactory: MillionaireViewModel.MillionaireViewModelAssistedFactory

    override fun getBackAction(): (() -> Unit)? = {
        viewModel.onBackPressed()
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so Int.noValue() is used only when there is no
     * arguments bundle at all; the same holds for levelId.
     */
    private val gameId by lazyNone { arguments?.getInt("game_id") ?: Int.noValue() }

    private val levelId by lazyNone { arguments?.getInt("level_id") ?: Int.noValue() }

    private val openReason by lazyNone {
        // A missing value or a value of another type makes the safe cast yield null, so the reason
        // falls back to NONE.
        arguments?.getSerializable("open_reason") as? GameFlowAnalyticsHelper.GameOpenReason
            ?: GameFlowAnalyticsHelper.GameOpenReason.NONE
    }

    val viewModel by viewModels<MillionaireViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The requested modelClass is ignored and the result is cast unchecked, so this
                // factory must only serve MillionaireViewModel.
                return millionaireModelAssistedFactory.create(
                    FinishParams(
                        gameId,
                        levelId,
                        openReason
                    )
                ) as T
            }

        }
    }

    // Leaving the screen (app in the background) pauses the game; leaving it for good does not.
    override fun onPause() {
        super.onPause()
        if (!isRemoving) viewModel.onScreenLeft()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is first read when composition runs here, after Hilt has injected the
        // factory.
        return ComposeView(requireContext()).apply {
            setContent {
                MillionaireScreen(viewModel = viewModel)
            }
        }
    }

}
