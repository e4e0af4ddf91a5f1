/*
 * Hosts the repeat finish screen as a fragment. It reads idiom ids and a content type from its
 * arguments, builds the view model from them through an assisted factory, and shows the Compose
 * content.
 */
package com.jalnenex.idioms.journeyfinish.presentation.repeat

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
import journeyrepeat.JourneyRepeatParams
import journeyrepeat.RepeatContentType
import javax.inject.Inject

class JourneyRepeatFinishScreenFragment : JourneyRepeatFinishBase() {

    private val idiomIds by lazyNone { requireArguments().getString("idiom_ids", String.EMPTY) }
    /**
     * valueOf needs the argument to match a RepeatContentType constant name exactly, otherwise it
     * throws IllegalArgumentException.
     */
    private val contentType by lazyNone {
        RepeatContentType.valueOf(requireArguments().getString("repeat_content_type", String.EMPTY))
    }

    @Inject
    lateinit var viewmodelAssistedFactory: JourneyRepeatFinishScreenViewModel.Factory

    /**
     * The view model is created on first access, during composition, and the factory ignores
     * modelClass. So viewmodelAssistedFactory must already be injected and the arguments present
     * by then.
     */
    private val viewModel: JourneyRepeatFinishScreenViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewmodelAssistedFactory.create(JourneyRepeatParams(idiomIds, contentType)) as T
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                JourneyRepeatContent(viewModel)
            }
        }
    }

}

/** The empty string under the name this screen uses. */
private val String.Companion.EMPTY: String get() = emptyString()
