package com.jalnenex.games.games_millionaire.presentation.level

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

/**
 * Reads the game id from the base fragment and hosts the Compose level screen for the millionaire
 * game.
 */
class MillionaireLevelFragment : MillionaireLevelFragmentBase() {

    @Inject
    lateinit var gameLevelModelAssistedFactory: MillionaireLevelViewModel.Factory

    /**
     * The factory lambda runs lazily on first access, so the injected factory must be set before
     * toolbar is read; a retained model keeps its first gameId.
     */
    private val viewModelLazy by viewModels<MillionaireLevelViewModel> {
        object : ViewModelProvider.Factory {
            /**
             * The cast is unchecked because the factory returns this model whatever modelClass
             * asks for.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return gameLevelModelAssistedFactory.create(
                    GameParams(
                        gameId
                    )
                ) as T
            }
        }
    }

    override val toolbar: MillionaireLevelViewModel
        get() = viewModelLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                showLevelContent(levelToolbarViewModel, toolbar)
            }
        }
    }
}
