/*
 * Shows a course's lessons. onCreateView inflates the layout, and onViewCreated then wires the
 * back button and observes the ViewModel's course and lessons to fill the header and the list. The
 * LessonsViewModel is kept in this fragment's own ViewModelStore and built by a factory that
 * passes the course id to the injected assisted factory. Row clicks reach itemListener and go on
 * to the ViewModel.
 */
package com.jalnenex.idioms.lessons.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalnenex.idioms.courses_common.navigation.CourseIdInput
import app.courses.model.CourseItem
import app.courses.model.FinalTestItem
import app.courses.model.LessonItem
import coil.load
import com.jalnenex.idioms.lessons.presentation.list.AnimationController
import extensions.emptyString
import extensions.lazyNone
import javax.inject.Inject
import ui.binding.LessonsListBinding

class LessonsFragment : LessonsFragmentBase() {

    /**
     * Data
     */
    @Inject
    lateinit var lessonsViewModelAssistedFactory: LessonsViewModel.LessonsViewModelAssistedFactory

    @Inject
    lateinit var animationController: AnimationController

    /**
     * UI
     */
    private lateinit var binding: LessonsListBinding

    /**
     * Private properties
     */
    private val courseId by lazyNone { arguments?.getString("id") ?: String.emptyString() }

    /**
     * Forwards row events to the ViewModel. onLessonsChanged hands its item to onFinalTestClick.
     */
    private val itemListener = object : LessonsViewEvents {

        override fun onLessonSelected(lesson: LessonItem) {
            viewModelInstance.onLessonClick(lesson)
        }

        override fun onLessonsChanged(finalTestItem: FinalTestItem) {
            viewModelInstance.onFinalTestClick(finalTestItem)
        }

    }

    /**
     * The factory runs only when the store holds no LessonsViewModel yet, so a retained instance
     * keeps the course id it was first built with.
     */
    private val viewModelLazy: Lazy<LessonsViewModel> = createViewModelLazy(
        LessonsViewModel::class,
        ViewModelStoreProvider(FragmentProvider(this)),
        ViewModelFactoryProvider(this)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created again, not only the first time.
        viewModelInstance.onResume()
        binding.includedLayout.backButton.setOnClickListener { viewModelInstance.onBackClick() }
        viewModelInstance.courseItem.observe(viewLifecycleOwner, Observer {
            // A null course is skipped, so the header keeps its earlier content.
            it?.let { course ->
                applyCourse(course)
            }
        })
        viewModelInstance.lessons.observe(viewLifecycleOwner, Observer { list ->
            binding.lessonsList.setLessons(list, animationController, itemListener)
        })
    }

    /**
     * Private methods
     */

    private val viewModelInstance by viewModelLazy

    private fun applyCourse(course: CourseItem) {
        binding.includedLayout.description.text = course.description
        binding.includedLayout.ivCourse.apply {
            load(course.img)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LessonsListBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    class ViewModelFactoryProvider(private val fragment: LessonsFragment) : () -> ViewModelProvider.Factory {

        override fun invoke() = ViewModelFactory(fragment)

        class ViewModelFactory(
            private val fragment: LessonsFragment
        ) : ViewModelProvider.Factory {

            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // lessonsViewModelAssistedFactory must be injected before the ViewModel is first
                // read, or the lateinit access throws.
                val factory = fragment.lessonsViewModelAssistedFactory
                // Without an "id" argument this is an empty string, and the ViewModel is still
                // created with it.
                val id = fragment.courseId
                // modelClass is ignored: every request yields a LessonsViewModel, cast to T
                // without a check.
                return factory.create(CourseIdInput(id)) as T
            }

        }

    }

}
