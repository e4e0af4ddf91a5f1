/*
 * Builds NavDirections for global navigation actions. Each companion factory except toHome wraps
 * its arguments in a private data class that pairs an action id from R with a Bundle of named
 * arguments. Callers see only the NavDirections interface, so the argument key names are fixed in
 * this file alone.
 */
package navigation.actions

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalnenex.idioms.R

class NavigationActions {
    companion object {

        /**
         * ActionOnlyNavDirections returns an empty Bundle from getArguments, so the home action
         * passes nothing.
         */
        fun toHome(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_to_home)
        }

        /**
         * Both ids are Strings, so swapping them still compiles; the bundle stores them as
         * course_id and lesson_id.
         */
        fun toLearnMech(courseId: String, lessonId: String): NavDirections {
            return ActionGlobalToLearnMech(
                courseId = courseId,
                lessonId = lessonId
            )
        }

        fun toLessonFinish(lessonId: String, starsCount: Int): NavDirections {
            return ActionGlobalToLessonFinish(
                lessonId = lessonId,
                starsCount = starsCount
            )
        }

        fun toCourseFinish(courseId: String, mistakes: Int, result: Int): NavDirections {
            return ActionGlobalToCourseFinishFragment(
                courseId = courseId,
                mistakes = mistakes,
                result = result
            )
        }

        /**
         * Takes lessonId first, the reverse of toLearnMech, so a caller copying that order would
         * send each id under the other key.
         */
        fun coursesLoadingDialog(lessonId: String, courseId: String): NavDirections {
            return ActionGlobalCoursesLoadingDialogFragment(
                lessonId = lessonId,
                courseId = courseId
            )
        }
    }

    /**
     * Because this is a data class, two instances with equal lessonId and starsCount are equal,
     * and getArguments builds a new Bundle on each call.
     */
    private data class ActionGlobalToLessonFinish(
        private val lessonId: String,
        private val starsCount: Int
    ) : NavDirections {
        override fun getActionId() = R.id.action_global_to_lesson_finish_fragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("lesson_id", this.lessonId)
            result.putInt("stars_count", this.starsCount)
            return result
        }
    }

    private data class ActionGlobalToLearnMech(
        private val courseId: String,
        private val lessonId: String
    ) : NavDirections {
        override fun getActionId() = R.id.action_global_to_learn_mech_fragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("course_id", this.courseId)
            result.putString("lesson_id", this.lessonId)
            return result
        }
    }

    private data class ActionGlobalCoursesLoadingDialogFragment(
        private val lessonId: String,
        private val courseId: String
    ) : NavDirections {
        override fun getActionId() = R.id.action_global_courses_loading_dialog_fragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("lesson_id", this.lessonId)
            result.putString("course_id", this.courseId)
            return result
        }
    }

    private data class ActionGlobalToCourseFinishFragment(
        private val courseId: String,
        private val mistakes: Int,
        private val result: Int
    ) : NavDirections {
        override fun getActionId() = R.id.action_global_to_course_finish_fragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("course_id", this.courseId)
            result.putInt("mistakes", this.mistakes)
            // Here result is the local Bundle and this.result the Int property, so a result of 3
            // is stored as an Int under the key result.
            result.putInt("result", this.result)
            return result
        }
    }
}
