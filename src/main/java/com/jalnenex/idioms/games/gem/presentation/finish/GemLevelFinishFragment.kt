/*
 * Hosts the gem level finish screen. It builds a GemLevelFinishViewModel through the injected
 * assisted factory, passing the gameId, levelId, result, time and openReason properties, and draws
 * it with the Compose Content function. The same instance is returned from getFinishController, so
 * the base class and the UI work with one controller.
 */
package com.jalnenex.idioms.games.gem.presentation.finish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalnenex.idioms.games_common.navigation.GameLevelFinishParams
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GemLevelFinishFragment : GemLevelFinishFragmentHiltBase() {
    @Inject
    lateinit var gemFinishModelAssistedFactory: GemLevelFinishViewModel.GemLevelFinishViewModelAssistedFactory

    /**
     * Created lazily on first read, so the injected factory must already be set by then or the
     * lateinit read throws. The factory ignores modelClass and always returns the gem model, cast
     * to T.
     */
    private val viewModel: GemLevelFinishViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                gemFinishModelAssistedFactory.create(
                    GameLevelFinishParams(gameId, levelId, result, time, openReason)
                ) as T
        }
    }

    override fun getFinishController(): GemLevelFinishViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            Content(viewModel)
        }
    }
}
