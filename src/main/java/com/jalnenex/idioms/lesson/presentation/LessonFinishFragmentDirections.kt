/*
 * Builds the actionLessonFinishToLearnMech navigation action carrying a lesson id and a course id.
 * The private constructor leaves the companion function as the only way in.
 */
package com.jalnenex.idioms.lesson.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalnenex.idioms.R.id as ActionIds

class LessonFinishFragmentDirections private constructor() {
  companion object {
    fun actionLessonFinishToLearnMech(lessonId: String, courseId: String): NavDirections =
        ActionLessonFinishToLearnMech(lessonId, courseId)
  }

  private data class ActionLessonFinishToLearnMech(
    val lessonId: String,
    val courseId: String
  ) : NavDirections {
    override fun getActionId(): Int = ActionIds.actionLessonFinishToLearnMech

    /**
     * Builds a new Bundle on each call. "lesson_id" is the same key LessonFinishFragment reads, so
     * the two must stay in step.
     */
    override fun getArguments(): Bundle = Bundle().apply {
      putString("lesson_id", this@ActionLessonFinishToLearnMech.lessonId)
      putString("course_id", this@ActionLessonFinishToLearnMech.courseId)
    }
  }
}
