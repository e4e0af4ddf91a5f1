/*
 * Shows the games screen by inflating a shared screen layout, setting its title and hosting the
 * Compose games screen in the layout's ComposeView. The view model comes from the fragment's
 * viewModels delegate and is passed into Content. Content wraps GamesScreen in the app theme, and
 * ProvideWindowInsets encloses it so the composables can read window insets.
 */
package com.jalnenex.idioms.games.main.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.jalnenex.idioms.common_compose.utils.IdiomsTheme
import com.jalnenex.idioms.games.main.presentation.ui.GamesScreen
import com.google.accompanist.insets.ProvideWindowInsets
import dagger.hilt.android.AndroidEntryPoint
import ui.binding2.ScreenLayoutBinding
import com.jalnenex.idioms.R

@AndroidEntryPoint
class GamesMainFragment : HiltGamesMainFragment(R.layout.fragment_games_main) {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ScreenLayoutBinding

    private val viewModel: GamesMainViewModel by viewModels()

    @Composable
    fun Content(viewModel: GamesMainViewModel) {
        IdiomsTheme {
            GamesScreen(viewModel)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The third argument is false because the fragment attaches the returned root view itself.
        binding = ScreenLayoutBinding.inflate(inflater, container, false)
        val rootView = binding.root

        binding.titleView.text = getString(R.string.game_title)
        binding.composeView.apply {

            setContent {
                ProvideWindowInsets {
                    Content(viewModel = viewModel)
                }
            }
        }

        return rootView
    }
}
