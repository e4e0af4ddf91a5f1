/*
 * Dialog fragment that reads optional course and lesson ids from its arguments and builds the
 * loading view model from them through the injected assisted factory.
 */
package com.jalnenex.idioms.lessons.presentation.loading

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import extensions.emptyString
import extensions.lazyNone
import javax.inject.Inject

class CoursesLoadingDialogFragment : LoadingFragmentBase() {

    @Inject
    lateinit var viewModelAssistedFactory: CoursesContentLoadingViewModel.ViewModelAssistedFactory

    /**
     * Read lazily on first use. requireArguments throws if the fragment has no arguments, and a
     * missing key becomes an empty string, which the view model treats as unset.
     */
    private val courseId by lazyNone {
        requireArguments()
            .getString("course_id")
            ?: String.emptyString()
    }

    private val lessonId by lazyNone {
        requireArguments()
            .getString("lesson_id")
            ?: String.emptyString()
    }

    /**
     * The factory body runs only when the view model is first created, so viewModelAssistedFactory
     * must be injected before viewModel is first read.
     */
    override val viewModel by viewModels<CoursesContentLoadingViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val params = CoursesContentLoadingViewModel.Params(
                    lessonId = lessonId,
                    courseId = courseId
                )
                @Suppress("UNCHECKED_CAST")
                return viewModelAssistedFactory.create(params) as T
            }
        }
    }
}
