/*
 * Hosts the favourite-idioms screen. The fragment inflates a view-binding layout, renders the
 * Compose page inside its ComposeView under IdiomsTheme, and forwards lifecycle and back-button
 * events to a fragment-scoped MyFavoriteIdiomsViewModel. The binding must be inflated in
 * onCreateView before onViewCreated touches backButton.
 */
package com.jalnenex.idioms.myidioms.presentation.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.jalnenex.idioms.common_compose.utils.IdiomsTheme
import com.jalnenex.idioms.myidioms.presentation.favorite.ui.MyFavoriteIdiomsPage
import databinding.FragmentMyFavoriteIdiomsBinding
import com.jalnenex.idioms.myidioms.presentation.favorite.HiltFavoriteIdiomsBaseFragment as BaseFragment

class MyFavoriteIdiomsFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so the same instance and its loaded list survive configuration
     * changes.
     */
    private val viewModel by viewModels<MyFavoriteIdiomsViewModel>()
    private lateinit var binding: FragmentMyFavoriteIdiomsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyFavoriteIdiomsBinding.inflate(inflater, container, false)
        binding.root.apply {
            binding.compose.setContent {
                MyFavoriteContent()
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, including when the fragment returns from the back
        // stack, not only on first display.
        viewModel.onResume()
        binding.backButton.setOnClickListener {
            viewModel.navigateBack()
        }
    }
}

@Composable
private fun MyFavoriteContent() {
    IdiomsTheme {
        MyFavoriteIdiomsPage()
    }
}
