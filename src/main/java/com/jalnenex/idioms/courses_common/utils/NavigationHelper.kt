package com.jalnenex.idioms.courses_common.utils

import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.courses_common.domain.usecase.IsContentDownloadedUseCase
import com.jalnenex.idioms.courses_common.navigation.CourseIdInput
import com.jalnenex.idioms.courses_common.navigation.LearnMechRouteParams
import extensions.emptyString
import kotlinx.coroutines.CoroutineScope
import app.courses.model.IdiomItem

object NavigationHelper {
    /**
     * Opens a lesson (lessonId set) or the course's final test (courseId set) through the loading
     * dialog when its media is missing, else straight in learning.
     */
    suspend fun openProperCourseScreen(
        coroutineScope: CoroutineScope,
        isContentDownloadedUseCase: IsContentDownloadedUseCase,
        idioms: List<IdiomItem>,
        lessonId: String? = null,
        courseId: CourseIdInput? = null,
        navigator: Navigator
    ) {
        // A null result from the use case counts as false, so the lesson screen opens directly
        // instead of the loading screen.
        val isLessonNotDownloaded = isContentDownloadedUseCase.executeAsync(
            coroutineScope,
            IsContentDownloadedUseCase.Params(
                idiomSpeechUrls = idioms.map { it.idiomSpeechUrl },
                idiomExampleSpeechUrls = idioms.map { it.exampleSpeechUrl },
                idiomPictureUrls = idioms.map { it.pictureUrl }
            )
        ) ?: false

        // A true result routes to COURSES_LOADING; both destinations receive the same params.
        val route =
            if (isLessonNotDownloaded) NavDestination.COURSES_LOADING else NavDestination.LESSON_MECH_MAIN
        navigator.navigate(
            route, LearnMechRouteParams(
                courseId = courseId?.courseId ?: String.emptyString(),
                lessonId = lessonId ?: String.emptyString()
            )
        )
    }
}
