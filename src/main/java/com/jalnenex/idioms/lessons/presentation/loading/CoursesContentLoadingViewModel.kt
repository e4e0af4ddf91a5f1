/*
 * Resolves the idioms for either a lesson or a course, downloads their media, then opens the
 * lesson mechanics screen. The work starts in init on viewModelScope, so it runs once per view
 * model instance. The fetched idioms become URL lists that are handed to the base class's
 * loadContent. onContentLoaded is the exit point, and it is called directly when no idioms come
 * back.
 */
package com.jalnenex.idioms.lessons.presentation.loading

import androidx.lifecycle.viewModelScope
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.courses_common.domain.usecase.DownloadMediaContentUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.GetIdiomsUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.GetIdiomsUseCase2
import com.jalnenex.idioms.courses_common.presentation.loading.base.ContentLoadingViewModel
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import kotlinx.coroutines.launch
import app.courses.model.CourseType as LearningMode
import com.jalnenex.idioms.courses_common.navigation.LearnMechRouteParams

class CoursesContentLoadingViewModel @AssistedInject constructor(
    private val navigator: Navigator,
    @Assisted private val initParams: Params,
    downloadMediaContentUseCase: DownloadMediaContentUseCase,
    private val getIdiomsUseCase: GetIdiomsUseCase2,
    private val getCourseIdiomsUseCase: GetIdiomsUseCase
) : ContentLoadingViewModel(downloadMediaContentUseCase) {

    /**
     * An empty string marks an id as unset, and the fragment passes empty strings for missing
     * arguments.
     */
    data class Params(val lessonId: String, val courseId: String)

    init {
        viewModelScope.launch {
            // Exactly one of lessonId and courseId is expected to be set
            if (initParams.lessonId.isNotEmpty() && initParams.courseId.isNotEmpty())
                throw IllegalArgumentException()

            // lessonId is checked first, and after the guard above at most one id is non-empty.
            // For example, lessonId "l7" with courseId "" queries by lesson with COURSE as the
            // source, while both ids empty fall through to else and throw.
            val idioms = when {
                initParams.lessonId.isNotEmpty() -> getIdiomsUseCase.executeAsync(
                    this,
                    parameters = GetIdiomsUseCase2.Params(
                        idiomSource = LearningMode.COURSE,
                        parentId = initParams.lessonId
                    )
                )
                initParams.courseId.isNotEmpty() -> getCourseIdiomsUseCase.executeAsync(
                    this,
                    parameters = GetIdiomsUseCase.Params(courseId = initParams.courseId)
                )
                else -> throw IllegalArgumentException()
            }

            // A null result skips the download entirely and navigates at once.
            if (idioms == null)
                onContentLoaded()
            else
                loadContent(DownloadMediaContentUseCase.DownloadParams(
                    idiomSpeechUrls = idioms.map { it.idiomSpeechUrl },
                    idiomExampleSpeechUrls = idioms.map { it.exampleSpeechUrl },
                    idiomPictureUrls = idioms.map { it.pictureUrl },
                ))
        }
    }

    /**
     * Overrides the base class hook and forwards both ids unchanged, one of which is normally
     * empty.
     */
    override fun onContentLoaded() {
        navigator.navigate(
            NavDestination.LESSON_MECH_MAIN,
            LearnMechRouteParams(courseId = initParams.courseId, lessonId = initParams.lessonId)
        )
    }

    /**
     * Lets the fragment build this view model with runtime Params while its other dependencies are
     * injected.
     */
    @AssistedInject.Factory
    interface ViewModelAssistedFactory {
        fun create(params: Params): CoursesContentLoadingViewModel
    }
}
