package com.jalnenex.idioms.course_finish.presentation.model

/**
 * Final test row of the course finish screen: its mistakes and result percent (at most 100).
 */
data class CourseProgress(val mistakes: Int, val result: Int)
