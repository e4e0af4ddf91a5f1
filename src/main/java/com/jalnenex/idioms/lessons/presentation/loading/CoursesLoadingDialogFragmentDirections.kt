/*
 * Builds navigation directions for the action from the loading dialog to the learn mechanics
 * graph, packing both ids into a Bundle.
 */
package com.jalnenex.idioms.lessons.presentation.loading

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalnenex.idioms.R.id as ActionIds

class CoursesLoadingDialogFragmentDirections private constructor() {
  /**
   * As a data class, two directions are equal when both ids match, and instances come only from
   * the companion function.
   */
  private data class ActionCoursesLoadingDialogFragmentToLearnMechGraph(
    public val courseId: String,
    public val lessonId: String
  ) : NavDirections {
    public override fun getActionId(): Int =
      ActionIds.actionCoursesLoadingDialogFragmentToLearnMechGraph

    /**
     * A fresh Bundle is built on every call, using the same key names that the loading fragment
     * reads from its own arguments.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("course_id", this.courseId)
        result.putString("lesson_id", this.lessonId)
        return result
      }
  }

  public companion object {
    public
        fun
        actionCoursesLoadingDialogFragmentToLearnMechGraph(courseId: String,
        lessonId: String): NavDirections =
        ActionCoursesLoadingDialogFragmentToLearnMechGraph(courseId = courseId, lessonId = lessonId)
  }
}
