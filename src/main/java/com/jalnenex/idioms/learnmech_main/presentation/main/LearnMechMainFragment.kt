/*
 * Shows the course-mode lesson mechanics for the lesson whose id arrives in the fragment
 * arguments. The view model is built through an injected assisted factory from that id, and its
 * mechanics stream feeds setupPager for as long as the view exists. When the last page is done,
 * lesson progress is saved first, and only its callback asks the view model to open the lesson
 * finish screen.
 */
package com.jalnenex.idioms.learnmech_main.presentation.main

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.courses.model.CourseType as LearningMode
import dagger.hilt.android.AndroidEntryPoint
import extensions.emptyString
import extensions.lazyNone
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import params.LessonParams

@AndroidEntryPoint
class LearnMechMainFragment : HiltLearnMechMainFragment() {

    @Inject
    lateinit var learnMechMainViewModelAssistedFactory: LearnMechMainViewModel.AssistedFactory

    override val mechanicsSource: LearningMode = LearningMode.COURSE

    /**
     * Read once on first access; a missing argument or bundle falls back to String.emptyString().
     */
    private val lessonId by lazyNone {
        arguments?.getString("lesson_id") ?: String.emptyString()
    }

    /**
     * The factory ignores modelClass and always returns the assisted-built model, hence the
     * unchecked cast; lessonId is read at that moment, so arguments must already be set.
     */
    private val viewModel: LearnMechMainViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return learnMechMainViewModelAssistedFactory.create(
                    LessonParams(
                        lessonId = lessonId
                    )
                ) as T
            }
        }
    }

    override fun observeMechanics() {
        // Empty lists are dropped, and collection is bound to the view lifecycle, so it stops when
        // the view is destroyed.
        viewModel.mechanicsData.filterNot { it.isEmpty() }
            .onEach { setupPager(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onLastPageComplete() {
        val viewModel = lessonProgressViewModel
        viewModel.saveLessonData(lessonId, mechanicsSource) {
            // The local val shadows the property, so this.viewModel is needed to reach the lesson
            // view model.
            this.viewModel.navigateToLessonFinish(it.starsCount, it.incompleteCount)
        }
    }

}
