package com.jalnenex.idioms.courses_common.navigation

import com.jalnenex.idioms.common.navigation.Navigator

/**
 * Route params of the course finish screen: the course and its final test's mistakes and result
 * (percent).
 */
data class CourseFinishParams(
    val courseId: String,
    val mistakes: Int,
    val result: Int,
) : Navigator.NavigationOptions
