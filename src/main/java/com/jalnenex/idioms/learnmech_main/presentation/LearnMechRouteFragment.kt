/*
 * Forwards to a lesson screen as soon as the fragment is created, reading "course_id" and
 * "lesson_id" from its arguments. A non-empty course id opens the final test. Otherwise a
 * non-empty lesson id opens the main mechanic screen. With neither, navigateToHomeOrLessonFinished
 * is called.
 */
package com.jalnenex.idioms.learnmech_main.presentation

import android.os.Bundle
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import dagger.hilt.android.AndroidEntryPoint
import extensions.EMPTY as emptyString
import extensions.lazyNone
import params.CourseIdInput
import javax.inject.Inject
import params.LessonParams

@AndroidEntryPoint
class LearnMechRouteFragment : HiltLearnMechRouteFragment() {

    @Inject
    lateinit var navigator: Navigator

    /**
     * Missing arguments or a missing key give the empty string, which onCreate treats as absent.
     */
    private val courseId: String by lazyNone {
        arguments?.getString("course_id") ?: String.emptyString
    }

    private val lessonId: String by lazyNone {
        arguments?.getString("lesson_id") ?: String.emptyString
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With course_id "c1" and lesson_id "l1", only the final test opens, and the lazy lessonId
        // is never read.
        when {
            courseId.isNotEmpty() -> {
                navigator.navigate(
                    dest = NavDestination.LESSON_MECH_FINAL_TEST,
                    input = CourseIdInput(courseId)
                )
            }
            lessonId.isNotEmpty() -> {
                navigator.navigate(
                    dest = NavDestination.LESSON_MECH_MAIN,
                    input = LessonParams(lessonId),
                )
            }
            else -> navigator.navigateToHomeOrLessonFinished()
        }
    }
}
