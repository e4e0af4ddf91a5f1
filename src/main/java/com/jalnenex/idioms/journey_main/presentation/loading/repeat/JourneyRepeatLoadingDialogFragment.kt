/*
 * A dialog fragment that reads the repeat content type and idiom ids from its arguments and wraps
 * them in JourneyRepeatParams. It then builds its view model through the injected assisted
 * factory. The factory field must be injected before viewModel is first read.
 */
package com.jalnenex.idioms.journey_main.presentation.loading.repeat

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import extensions.emptyString
import extensions.lazyNone
import journey.JourneyRepeatParams
import journey.RepeatContentType
import javax.inject.Inject

class JourneyRepeatLoadingDialogFragment :
    JourneyRepeatLoadingBase() {

    @Inject
    lateinit var viewModelAssistedFactory: JourneyRepeatContentLoadingViewModel.ViewModelAssistedFactory

    /**
     * valueOf throws IllegalArgumentException when the stored string is not the name of a
     * RepeatContentType constant.
     */
    private val repeatContentType by lazyNone {
        RepeatContentType.valueOf(
            requireArguments().getString("repeat_content_type", String.emptyString())
        )
    }

    private val idiomIds by lazyNone {
        requireArguments().getString("idiom_ids", String.emptyString())
    }

    /**
     * The provider factory ignores modelClass and always returns this view model type through an
     * unchecked cast. Because viewModels is lazy, the arguments and the injected factory are read
     * on first access.
     */
    override val viewModel: JourneyRepeatContentLoadingViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelAssistedFactory.create(
                    JourneyRepeatParams(
                        idiomIds = idiomIds,
                        repeatContentType = repeatContentType
                    )
                ) as T
        }
    }
}
