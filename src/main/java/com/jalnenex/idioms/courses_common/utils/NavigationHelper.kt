package com.jalnenex.idioms.courses_common.utils

import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.courses_common.domain.usecase.IsContentDownloadedUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.IsContentDownloadedUseCase.IdiomAssetUrlsParams
import extensions.emptyString
import kotlinx.coroutines.CoroutineScope
import app.courses.model.IdiomItem
import routes.CourseIdInput
import routes.LearnMechRouteParams

object NavigationHelper {
    suspend fun openProperCourseScreen(
        coroutineScope: CoroutineScope,
        isContentDownloadedUseCase: IsContentDownloadedUseCase,
        idioms: List<IdiomItem>,
        lessonTitle: String?,
        lessonRef: CourseIdInput?,
        navigator: Navigator
    ) {
        // A null result from the use case counts as false, so the lesson screen opens directly
        // instead of the loading screen.
        val isLessonNotDownloaded = isContentDownloadedUseCase.executeAsync(
            coroutineScope,
            IdiomAssetUrlsParams(
                idiomSpeechUrlList = idioms.map { it.idiomSpeechUrl },
                exampleSpeechUrlList = idioms.map { it.exampleSpeechUrl },
                pictureUrlList = idioms.map { it.pictureUrl }
            )
        ) ?: false

        // A true result routes to COURSES_LOADING; both destinations receive the same params.
        val route =
            if (isLessonNotDownloaded) NavDestination.COURSES_LOADING else NavDestination.LESSON_MECH_MAIN
        navigator.navigate(
            route, LearnMechRouteParams(
                id = lessonRef?.id ?: String.emptyString(),
                title = lessonTitle ?: String.emptyString()
            )
        )
    }
}
