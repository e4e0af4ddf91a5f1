/*
 * Builds navigation directions from the lesson route screen to either the final test or a lesson,
 * each carrying one string argument in a Bundle. The action classes are private, so callers get
 * them only as NavDirections through the companion factories. The second pair of factories
 * forwards to the first pair.
 */
package com.jalnenex.idioms.learnmech_main.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalnenex.idioms.learnmech_main.R

class LearnMechRouteFragmentDirections private constructor() {
  private data class ActionLearnMechRouteFragmentToLearnMechFinalTestFragment(
    public val courseId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_learnMechRouteFragment_to_learnMechFinalTestFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The receiving destination must read the same "course_id" key.
        result.putString("course_id", this.courseId)
        return result
      }
  }

  private data class ActionLearnMechRouteFragmentToLearnMechMainFragment(
    public val lessonId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_learnMechRouteFragment_to_learnMechMainFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The receiving destination must read the same "lesson_id" key.
        result.putString("lesson_id", this.lessonId)
        return result
      }
  }

  public companion object {
    public fun toFinalTestAction(courseId: String): NavDirections =
      ActionLearnMechRouteFragmentToLearnMechFinalTestFragment(courseId)

    public fun toMainAction(lessonId: String): NavDirections =
      ActionLearnMechRouteFragmentToLearnMechMainFragment(lessonId)

    // The names the router's navigations call.
    public fun actionToLearnMech(courseId: String): NavDirections = toFinalTestAction(courseId)

    public fun actionToLearnMechDetail(lessonId: String): NavDirections = toMainAction(lessonId)
  }
}
