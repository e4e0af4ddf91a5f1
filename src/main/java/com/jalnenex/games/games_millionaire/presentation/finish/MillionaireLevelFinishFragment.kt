/*
 * Hosts the finish screen in a ComposeView and supplies its view model. Hilt injects the assisted
 * factory. The viewModels delegate builds the view model lazily on first access, through a one-off
 * ViewModelProvider.Factory that packs gameId, levelId, result, time and openReason into
 * GameLevelFinishParams. onCreateView then renders MillionaireFinishScreen with that same instance
 * via getFinishController.
 */
package com.jalnenex.games.games_millionaire.presentation.finish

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
class MillionaireLevelFinishFragment : Hilt_MillionaireLevelFinishFragment() {

    @Inject lateinit var millionaireFinishModelAssistedFactory: MillionaireFinishViewModel.Factory


    private val viewModel: MillionaireFinishViewModel by viewModels {
        object : ViewModelProvider.Factory {

            override fun <T : ViewModel> create(modelClass: Class<T>): T {

                // modelClass is ignored and the result is cast unchecked to T, so this factory
                // must only be asked for MillionaireFinishViewModel.
                return millionaireFinishModelAssistedFactory.create(
                    GameLevelFinishParams(
                        gameId = gameId,
                        levelId = levelId,
                        result = result,
                        time = time,
                        openReason = openReason
                    )
                ) as T
            }

        }
    }


    override fun getFinishController(): MillionaireFinishViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                MillionaireFinishScreen(getFinishController())
            }
        }
    }
}
