/*
 * Shows the journey loading dialog and builds its view model through the assisted factory, passing
 * the journey id and source from the fragment arguments as JourneyParams.
 */
package com.jalnenex.idioms.journey_main.presentation.loading.main

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import extensions.emptyString
import extensions.lazyNone
import params.JourneyParams
import javax.inject.Inject

class JourneyLoadingDialogFragment : BaseJourneyLoadingDialogFragment() {

    /**
     * This must be injected before viewModel is first accessed, because the provider factory below
     * reads it.
     */
    @Inject
    lateinit var viewModelAssistedFactory: JourneyContentLoadingViewModel.JourneyContentLoadingViewModelFactory

    /**
     * requireArguments throws if the fragment has no arguments, and a missing key yields
     * String.emptyString() rather than null.
     */
    private val journeyId: String
            by lazyNone {
                requireArguments().getString(
                    "journey_id",
                    String.emptyString()
                )
            }
    private val source: String
            by lazyNone {
                requireArguments().getString(
                    "source",
                    String.emptyString()
                )
            }

    /**
     * The cast to T holds because this delegate only requests JourneyContentLoadingViewModel.
     */
    override val viewModel: JourneyContentLoadingViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModelAssistedFactory.create(
                    JourneyParams(
                        journeyId = journeyId,
                        source = source
                    )
                ) as T
            }
        }
    }
}
