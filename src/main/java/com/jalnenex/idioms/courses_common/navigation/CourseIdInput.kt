package com.jalnenex.idioms.courses_common.navigation

import com.jalnenex.idioms.common.navigation.Navigator

/**
 * Route params of a course: the lessons screen, the course final test and the final-test result
 * lookup take the course id.
 */
data class CourseIdInput(val courseId: String) : Navigator.NavigationOptions
