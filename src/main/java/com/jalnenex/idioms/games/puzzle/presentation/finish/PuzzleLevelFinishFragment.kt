/*
 * Hosts the puzzle finish screen as a fragment that renders Compose content. The view model comes
 * from the injected assisted factory and is built from the game id, level id, result, time and
 * open reason visible to the fragment. The same instance is handed to the composable tree and
 * returned through getFinishController.
 */
package com.jalnenex.idioms.games.puzzle.presentation.finish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import com.jalnenex.idioms.games_common.navigation.GameLevelFinishParams

class PuzzleLevelFinishFragment : HiltPuzzleLevelFinishFragment() {

    @Inject
    lateinit var millionaireFinishModelAssistedFactory: PuzzleLevelFinishViewModel.AssistedFactory

    /**
     * The property's getter would also be named getFinishController on the JVM and clash with the
     * override below, so it is renamed.
     */
    @get:JvmName("finishControllerValue")
    private val finishController: PuzzleLevelFinishViewModel by viewModels {
        // The factory ignores modelClass and casts the view model it builds, so it only works for
        // PuzzleLevelFinishViewModel requests.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return millionaireFinishModelAssistedFactory.create(
                    GameLevelFinishParams(
                        gameId,
                        levelId,
                        result,
                        time,
                        openReason
                    )
                ) as T
            }
        }
    }

    override fun getFinishController(): PuzzleLevelFinishViewModel = finishController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code, with no layout file, and the theme is applied inside
        // FinishContent.
        return ComposeView(requireContext()).apply {
            setContent {
                FinishContent(finishController)
            }
        }
    }
}
