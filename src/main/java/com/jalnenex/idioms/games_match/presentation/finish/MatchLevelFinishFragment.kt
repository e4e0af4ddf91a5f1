/*
 * Hosts the match game's finish screen. It builds the finish presenter from the fragment's level
 * arguments through an assisted factory and renders it with Compose. The base class reaches the
 * presenter through getFinishController, and that call triggers the presenter's lazy creation.
 */
package com.jalnenex.idioms.games_match.presentation.finish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalnenex.idioms.games_common.navigation.GameLevelFinishParams
import javax.inject.Inject
import timber.log.Timber

class MatchLevelFinishFragment : MatchLevelFinishFragmentBase() {
    @Inject
    lateinit var matchFinishModelAssistedFactory: MatchFinishPresenter.MatchFinishPresenterFactory

    /**
     * The factory runs only when the presenter is first requested for this fragment's
     * ViewModelStore, so the injected factory and the argument properties must be ready by then.
     * Later requests reuse the stored instance.
     */
    private val viewModelDelegate:  MatchFinishPresenter by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val model = matchFinishModelAssistedFactory.create(
                    GameLevelFinishParams(
                        gameId,
                        levelId,
                        result,
                        time,
                        openReason,
                    )
                )
                Timber.d("init params: $gameId, $levelId, $result")
                // Returns the presenter for whatever class is asked for, so it relies on the
                // caller requesting MatchFinishPresenter.
                return model as T
            }
        }
    }

    override fun getFinishController(): MatchFinishPresenter = viewModelDelegate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                FinishScreen(getFinishController())
            }
        }
    }

}
