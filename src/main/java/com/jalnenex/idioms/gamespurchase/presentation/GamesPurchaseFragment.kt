/*
 * Hosts the game purchase Compose screen in a fragment and shares one view model between the
 * content and the base class's back action.
 */
package com.jalnenex.idioms.gamespurchase.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.jalnenex.idioms.common_compose.utils.IdiomsTheme
import com.jalnenex.idioms.gamespurchase.presentation.ui.PurchaseScreen
import com.google.accompanist.insets.ProvideWindowInsets

class GamesPurchaseFragment : GamesPurchaseFragmentBase() {
    /**
     * viewModels() scopes the instance to this fragment, so the Compose screen and the back action
     * use the same one.
     */
    private val viewModel: GamePurchaseViewModel by viewModels()

    /**
     * Back goes through onBackPressed, which navigates back and reports CLOSE.
     */
    override fun getBackAction(): (() -> Unit)? = viewModel::onBackPressed

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            IdiomsTheme {
                ProvideWindowInsets {
                    PurchaseScreen(viewModel)
                }
            }
        }
    }
}
