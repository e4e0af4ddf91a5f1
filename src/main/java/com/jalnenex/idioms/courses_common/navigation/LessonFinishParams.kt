package com.jalnenex.idioms.courses_common.navigation

import com.jalnenex.idioms.common.navigation.Navigator

/**
 * Route params of the lesson finish screen: the lesson, the stars it earned, and how many of its
 * idioms were left incomplete.
 */
data class LessonFinishParams(
    val lessonId: String,
    val starsCount: Int,
    val incompleteCount: Int = 0,
) : Navigator.NavigationOptions
