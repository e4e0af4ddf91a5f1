package com.jalnenex.idioms.courses_common.navigation

import com.jalnenex.idioms.common.navigation.Navigator

/**
 * Route params of lesson learning: a lesson id for a lesson, or a course id (and an empty lesson
 * id) for the course's final test.
 */
data class LearnMechRouteParams(
    val courseId: String,
    val lessonId: String,
) : Navigator.NavigationOptions
