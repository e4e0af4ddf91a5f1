/*
 * Builds the navigation directions from the courses screen to the lessons screen. actionToLessons
 * wraps a course id in a private NavDirections, which supplies the action id and an argument
 * bundle for the navigation library to read.
 */
package com.jalnenex.idioms.courses.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalnenex.idioms.R

class CoursesFragmentDirections private constructor() {
  private data class ActionCoursesFragmentToLessonsFragment(
    public val id: String,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_coursesFragment_to_lessonsFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The id goes into the bundle under the key "id", so whatever reads the arguments must use
        // that exact key.
        result.putString("id", this@ActionCoursesFragmentToLessonsFragment.id)
        return result
      }
  }

  companion object {
    public fun actionToLessons(id: String): NavDirections = ActionCoursesFragmentToLessonsFragment(id)
  }
}
