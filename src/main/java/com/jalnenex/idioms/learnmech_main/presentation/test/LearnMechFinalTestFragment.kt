/*
 * Runs a course's final test on the lesson screen it extends, with the course type fixed to COURSE
 * and the id taken from the fragment arguments. An injected assisted factory builds the view model
 * with that id. Its mechanics flow fills the pager, startLesson starts loading, and lesson
 * completion saves final-test data and opens the course finish.
 */
package com.jalnenex.idioms.learnmech_main.presentation.test

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.courses.model.CourseItem
import app.courses.model.CourseType
import params.CourseIdInput
import dagger.hilt.android.AndroidEntryPoint
import extensions.emptyString
import extensions.lazyNone
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class LearnMechFinalTestFragment : HiltLearnMechFinalTestFragment() {

    @Inject
    lateinit var learnMechTestViewModelAssistedFactory: LearnMechFinalTestViewModel.ViewModelFactory

    private val courseType = CourseType.COURSE

    /**
     * Read once on first use; a missing arguments bundle or "course_id" key falls back to
     * String.emptyString().
     */
    private val courseIdLazy: Lazy<String> = lazyNone {
        arguments?.getString("course_id") ?: String.emptyString()
    }

    private val viewModelLazy: Lazy<LearnMechFinalTestViewModel> = viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The unchecked cast relies on this factory only being asked for
                // LearnMechFinalTestViewModel.
                return learnMechTestViewModelAssistedFactory.create(
                    initParams = CourseIdInput(courseId = readCourseId())
                ) as T
            }
        }
    }

    override val mechanicsSource: CourseType get() = courseType

    override fun setupProgressObservers() {
        // Empty lists are dropped, and collection stops with the view lifecycle, so each non-empty
        // emission reaches setupPager only while the view exists.
        readViewModel().mechanicsData
            .filterNot { it.isEmpty() }
            .onEach { setupPager(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onLessonCompleted() {
        lessonProgressViewModel.saveFinalTestData(
            courseId = readCourseId()
        ) { readViewModel().openCourseFinish(it) }
    }

    override fun startLesson() {
        // Loading is requested before the base lesson starts. The no-op observer added afterwards
        // keeps resultLiveData active for the view's lifecycle without reacting to its values.
        readViewModel().loadResult()
        super.startLesson()
        readViewModel().resultLiveData.observe(viewLifecycleOwner, EmptyObserver)
    }

    private fun readCourseId(): String {
        return courseIdLazy.value
    }

    private fun readViewModel(): LearnMechFinalTestViewModel {
        return viewModelLazy.value
    }

    private object EmptyObserver : Observer<CourseItem?> {
        override fun onChanged(value: CourseItem?) = Unit
    }
}
