/*
 * Hosts the journey finish Compose screen in a fragment. The journey id and source are read from
 * the fragment arguments and wrapped into JourneyParams. The injected assisted factory turns those
 * params into the view model, which onCreateView then hands to JourneyFinishScreen.
 */
package com.jalnenex.idioms.journeyfinish.presentation.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import extensions.emptyString
import extensions.lazyNone
import javax.inject.Inject
import params.JourneyParams

class JourneyFinishScreenFragment : JourneyFinishBase() {

    @Inject
    lateinit var viewmodelAssistedFactory: JourneyFinishScreenViewModel.JourneyFinishPresenterCreator

    /**
     * requireArguments() throws if the fragment has no arguments; a missing key falls back to
     * String.emptyString().
     */
    private val journeyId by lazyNone { requireArguments().getString("journey_id", String.emptyString()) }
    private val source by lazyNone { requireArguments().getString("source", String.emptyString()) }

    private val viewModel: JourneyFinishScreenViewModel by viewModels {
        object : ViewModelProvider.Factory {
            /**
             * This runs only on the first read of viewModel, during composition, so the injected
             * factory must already be set by then; modelClass is ignored and the result is cast
             * unchecked.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewmodelAssistedFactory.create(JourneyParams(journeyId, source)) as T
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            JourneyFinishScreen(viewModel)
        }
    }
}
