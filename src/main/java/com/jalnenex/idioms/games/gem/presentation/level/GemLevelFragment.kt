package com.jalnenex.idioms.games.gem.presentation.level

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

internal class GemLevelFragment : GemLevelFragmentHiltBase() {

    /**
     * The factory runs only when no GemGameLevelViewModel is stored yet, so gameId is read
     * once per ViewModel lifetime and the instance outlives configuration changes.
     */
    private val viewModel: GemGameLevelViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                gameLevelModelAssistedFactory.create(GameParams(gameId)) as T
        }
    }

    /**
     * Must be injected before viewModel is first read, which happens in onCreateView through
     * toolbar.
     */
    @Inject
    lateinit var gameLevelModelAssistedFactory: GemGameLevelViewModel.Factory

    override val toolbar: GemGameLevelViewModel get() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Needs an attached fragment, because requireContext() throws otherwise.
        return ComposeView(requireContext()).apply {
            setContent {
                showLevelScreen(
                    toolbarViewModel = levelToolbarViewModel,
                    viewModel = toolbar
                )
            }
        }
    }
}
