package com.jalnenex.idioms.courses.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import resources.R

class CoursesFragmentDirections private constructor() {
  private data class ActionCoursesFragmentToLessonsFragment(
    public val id: String,
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_coursesFragment_to_lessonsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Each call builds a new Bundle holding only the course id under the key "id".
        result.putString("id", this@ActionCoursesFragmentToLessonsFragment.id)
        return result
      }
  }

  companion object {
    public fun actionToLessons(id: String): NavDirections = ActionCoursesFragmentToLessonsFragment(id)
  }
}
