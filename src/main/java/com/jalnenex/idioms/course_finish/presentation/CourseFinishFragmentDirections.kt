/*
 * Builds NavDirections for leaving the course-finish screen toward the learn-mech destination. It
 * can do this with no arguments, or with lesson and course ids packed into a Bundle. The private
 * constructor leaves the companion functions as the only entry points.
 */
package com.jalnenex.idioms.course_finish.presentation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalnenex.idioms.R

class CourseFinishFragmentDirections private constructor() {
    private data class ActionCourseFinishToLearnMech(
        val lessonId: String,
        val courseId: String
    ) : NavDirections {
        /**
         * Uses a separate action id from the argument-free actionToLearnMech.
         */
        override fun getActionId(): Int = R.id.action_course_finish_to_learn_mech_with_args

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("lesson_id", this.lessonId)
            // Same "course_id" key that CourseFinishFragment reads from its own arguments.
            result.putString("course_id", this.courseId)
            return result
        }
    }

    companion object {
        fun actionToLearnMech(): NavDirections =
            ActionOnlyNavDirections(R.id.action_course_finish_to_learn_mech)

        fun actionToLearnMechWithArgs(lessonId: String, courseId: String): NavDirections =
            ActionCourseFinishToLearnMech(lessonId, courseId)
    }
}
