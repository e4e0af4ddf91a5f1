/*
 * Decides which screen a lesson opens on. It asks the content-downloaded use case about every
 * idiom's speech, example and picture values, then navigates to the course loading screen if the
 * result is true and to the main lesson screen otherwise. Course and lesson ids are passed along
 * as route parameters. A null result from the use case counts as false, so navigation falls back
 * to the main lesson screen.
 */
package com.jalnenex.idioms.courses_common.utils

import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.courses_common.domain.usecase.IsContentDownloadedUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.IsContentDownloadedUseCase.Params as IdiomAssetUrlsParams
import extensions.emptyString
import kotlinx.coroutines.CoroutineScope
import app.courses.model.IdiomItem
import com.jalnenex.idioms.courses_common.navigation.CourseIdInput
import com.jalnenex.idioms.courses_common.navigation.LearnMechRouteParams

object NavigationHelper {
    suspend fun openProperCourseScreen(
        scope: CoroutineScope,
        isNeedLoadContentUseCase: IsContentDownloadedUseCase,
        idioms: List<IdiomItem>,
        lessonId: String? = null,
        data: CourseIdInput? = null,
        navigator: Navigator
    ) {
        // The three lists are mapped from the same idiom list, so index i in each list refers to
        // the same idiom.
        val isLessonNotDownloaded = isNeedLoadContentUseCase.executeAsync(
            scope,
            IdiomAssetUrlsParams(
                idiomSpeechUrls = idioms.map { it.idiomSpeechUrl },
                idiomExampleSpeechUrls = idioms.map { it.exampleSpeechUrl },
                idiomPictureUrls = idioms.map { it.pictureUrl }
            )
        ) ?: false

        val route =
            if (isLessonNotDownloaded) NavDestination.COURSES_LOADING else NavDestination.LESSON_MECH_MAIN
        // Missing course or lesson ids are replaced by String.emptyString() instead of being
        // passed as null.
        navigator.navigate(
            route, LearnMechRouteParams(
                courseId = data?.courseId ?: String.emptyString(),
                lessonId = lessonId ?: String.emptyString()
            )
        )
    }
}
