/*
 * Runs a journey lesson screen. The view model is built by an assisted factory from the journey_id
 * and source fragment arguments. Its mechanics are fed into the pager. On completion, lesson data
 * is saved through lessonProgressViewModel, and the incomplete count is then passed to the journey
 * view model. The injected factory must be set before viewModel is first read, because the
 * provider calls the factory at that point.
 */
package com.jalnenex.idioms.journey_learn.presentation.main

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import extensions.emptyString
import extensions.lazyNone
import journey.JourneyParams
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.courses.model.CourseType as LearningMode
import kotlinx.coroutines.flow.filterNot

@AndroidEntryPoint
class JourneyLearnFragment : BaseJourneyLearnFragment() {

    private val lessonType = LearningMode.JOURNEY

    /**
     * A missing argument falls back to String.emptyString(), so journeyId is never null.
     */
    private val journeyId by lazyNone {
        requireArguments().getString("journey_id", String.emptyString())
    }

    private val source by lazyNone {
        requireArguments().getString("source", String.emptyString())
    }

    // The view model is built by the assisted factory from the journey arguments
    private val viewModel: JourneyLearnViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewmodelAssistedFactory.create(JourneyParams(journeyId, source)) as T
            }
        }
    }

    @Inject
    lateinit var viewmodelAssistedFactory: JourneyLearnViewModel.JourneyLearnViewModelFactory

    override val mechanicsSource: LearningMode get() {
        return lessonType
    }

    /**
     * Collection ends when the view's lifecycleScope is cancelled; each emission calls setupPager
     * again.
     */
    override fun setupProgressObservers() {
        // Empty mechanics lists are dropped, so setupPager only receives lists with at least one
        // item.
        viewModel.mechanics
            .filterNot { it.isEmpty() }
            .onEach { nonEmptyMechanics -> setupPager(nonEmptyMechanics) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onLessonCompleted() {
        val viewModel = lessonProgressViewModel
        // The local viewModel shadows the property, so the callback uses this@JourneyLearnFragment
        // to reach the journey view model.
        viewModel.saveLessonData(
            lessonId = journeyId,
            idiomSource = mechanicsSource
        ) { lessonParams ->
            this@JourneyLearnFragment.viewModel.lessonComplete(lessonParams.incompleteCount)
        }
    }
}
