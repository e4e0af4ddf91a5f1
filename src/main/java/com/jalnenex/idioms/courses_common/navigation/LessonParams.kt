package com.jalnenex.idioms.courses_common.navigation

import com.jalnenex.idioms.common.navigation.Navigator

/**
 * Params that name one lesson.
 */
data class LessonParams(val lessonId: String) : Navigator.NavigationOptions
