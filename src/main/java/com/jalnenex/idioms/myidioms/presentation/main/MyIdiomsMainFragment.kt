/*
 * Builds the my-idioms screen from a view-binding layout, adds a separately inflated toolbar into
 * it, and shows the idiom list as Compose content inside IdiomsTheme. The view model comes from a
 * fragment-scoped viewModels delegate, and Hilt supplies its dependencies. onCreateView must run
 * before onViewCreated because both bindings are lateinit and only assigned there. Toolbar clicks
 * go to the view model, which handles navigation.
 */
package com.jalnenex.idioms.myidioms.presentation.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.jalnenex.idioms.common_compose.utils.IdiomsTheme
import com.jalnenex.idioms.myidioms.presentation.main.ui.MyIdiomPage as MyIdiomsIdiomsContent
import dagger.hilt.android.AndroidEntryPoint
import com.jalnenex.idioms.R
import ui.binding2.ScreenLayoutBinding
import toolbarbinding.ToolbarItemsBinding

@AndroidEntryPoint
class MyIdiomsMainFragment: MyIdiomsMainFragmentBase() {

    private lateinit var binding: ScreenLayoutBinding
    private lateinit var toolbarItemsBinding: ToolbarItemsBinding
    /**
     * The delegate is lazy, so the view model is created on the first getViewModel call and then
     * reused for this fragment.
     */
    private val viewModelDelegate = viewModels<MyIdiomsMainViewModel>()

    private fun getViewModel() = viewModelDelegate.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is called from onViewCreated, so it runs once each time the view is created, not on
        // every lifecycle resume.
        getViewModel().onResume()

        toolbarItemsBinding.modalButton.setOnClickListener {
            getViewModel().openModal()
        }

        toolbarItemsBinding.favoriteButton.setOnClickListener {
            getViewModel().openFavorite()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScreenLayoutBinding.inflate(inflater, container, false)
        // The toolbar is inflated with attachToParent false and then added to the toolbar
        // container by hand below.
        toolbarItemsBinding = ToolbarItemsBinding.inflate(inflater, container, false)
        val view = binding.root

        with(binding) {
            tvPageTitle.text = getString(R.string.my_idioms_title)
            binding.toolbar.addView(toolbarItemsBinding.root)
            // The Compose tree is set once per created view and renders the shared idiom page.
            compose.setContent {
                MyIdiomContent()
            }
        }

        return view
    }
}

@Composable
private fun MyIdiomContent() {
    // Wrapping the page in IdiomsTheme gives it the app's theme values.
    IdiomsTheme {
        MyIdiomsIdiomsContent()
    }
}

// The screen layout's title and compose views under the names this screen uses.
private val ScreenLayoutBinding.tvPageTitle get() = titleView
private val ScreenLayoutBinding.compose get() = composeView
