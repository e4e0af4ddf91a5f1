/*
 * Hosts the match game's level screen in a fragment. It builds MatchLevelViewModel through an
 * assisted factory keyed by gameId and sets a ComposeView's content to showLevel.
 */
package com.jalnenex.idioms.games_match.presentation.level

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalnenex.idioms.games_common.domain.entity.GameParams
import javax.inject.Inject

class MatchLevelFragment : MatchLevelFragmentBase() {

    @Inject
    lateinit var gameLevelModelAssistedFactory: MatchLevelViewModel.AssistedFactory

    private val viewModelDelegate = createViewModelLazy(
        MatchLevelViewModel::class,
        { viewModelStore },
        {
            // The factory runs only when viewModelStore has no MatchLevelViewModel yet, so
            // gameLevelModelAssistedFactory must be injected before toolbar is first read. Later
            // reads, including those after recreation with the same store, reuse the stored
            // instance.
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return gameLevelModelAssistedFactory.create(GameParams(gameId)) as T
                }
            }
        }
    )

    override val toolbar: MatchLevelViewModel
        get() = viewModelDelegate.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent { showLevel(levelToolbarViewModel, toolbar) }
        }
    }
}
