/*
 * Shows a journey repeat session in COMBO mode. It reads the content type and the idiom ids from
 * the fragment arguments and builds its view model from them through the assisted factory. It
 * renders mechanics pages as they are emitted. When the last page is finished, it records progress
 * before telling the view model that the lesson is done.
 */
package com.jalnenex.idioms.journey_learn.presentation.repeat

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import extensions.EMPTY
import extensions.lazyNone
import journey.JourneyRepeatParams
import journey.RepeatContentType
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.courses.model.CourseType as LearningMode

class JourneyLearnRepeatFragment : BaseJourneyLearnRepeatFragment() {
    @Inject lateinit var viewmodelAssistedFactory: JourneyLearnRepeatViewModel.JourneyLearnRepeatViewModelFactory

    override val mechanicsSource: LearningMode
        get() = LearningMode.COMBO

    private val contentTypeArg by lazyNone {
        // valueOf throws IllegalArgumentException when the stored string names no
        // RepeatContentType constant.
        RepeatContentType.valueOf(requireArguments().getString("repeat_content_type", String.EMPTY))
    }

    private val ids by lazyNone {
        // The ids are passed on as one unparsed string.
        requireArguments().getString("idiom_ids", String.EMPTY)
    }

    private val viewModel: JourneyLearnRepeatViewModel by viewModels {
        object : ViewModelProvider.Factory {
            /**
             * The cast is unchecked because the assisted factory returns the concrete view model
             * type.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return viewmodelAssistedFactory.create(JourneyRepeatParams(ids, contentTypeArg)) as T
            }
        }
    }

    override fun observeMechanics() {
        // Collection is tied to the view lifecycle, and each emission rebuilds the pager.
        viewModel.mechanicsData.onEach { setupPager(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onLastPageComplete() {
        // lessonComplete is passed as a callback, so it runs only if completeLastPage calls it.
        lessonProgressViewModel.completeLastPage(String.EMPTY, mechanicsSource) {
            viewModel.lessonComplete()
        }
    }
}
