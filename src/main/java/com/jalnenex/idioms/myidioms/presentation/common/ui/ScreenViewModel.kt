package com.jalnenex.idioms.myidioms.presentation.common.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeViewModelStoreOwner

/**
 * The view model of the screen (fragment) that holds this composition, found from the view tree:
 * the same instance the fragment's own viewModels() gives, made by the fragment's factory.
 */
@Composable
internal inline fun <reified VM : ViewModel> viewModel(): VM =
    ViewModelProvider(requireNotNull(ViewTreeViewModelStoreOwner.get(LocalView.current)))
        .get(VM::class.java)
