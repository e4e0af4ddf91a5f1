package com.jalnenex.idioms.course_finish.presentation.model

/**
 * Stars row of the course finish screen: stars earned over all lessons, the most they could earn
 * (lessons x 3), and the lessons learned (with at least one star).
 */
data class CourseStats(val stars: Int, val maxStars: Int, val learnedCount: Int)
