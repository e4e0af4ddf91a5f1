/*
 * Loads a journey's idioms, downloads their media and then opens the learning screen. At
 * construction it asks the idiom use case for the JOURNEY source and the journey id from the
 * assisted params. A null result navigates at once. Otherwise the speech, example speech and
 * picture URLs go to the base class's loadContent. onContentLoaded overrides the base hook and
 * navigates to JOURNEY_LEARN with the same params.
 */
package com.jalnenex.idioms.journey_main.presentation.loading.main

import androidx.lifecycle.viewModelScope
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.courses_common.domain.usecase.DownloadMediaContentUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.GetIdiomsUseCase2
import com.jalnenex.idioms.courses_common.presentation.loading.base.ContentLoadingViewModel
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import kotlinx.coroutines.launch
import app.courses.model.CourseType as LearningMode
import com.jalnenex.idioms.common.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineScope
import params.JourneyParams

/**
 * downloadMediaContentUseCase is not kept as a property and is only handed to the base class.
 */
class JourneyContentLoadingViewModel @AssistedInject constructor(
    private val navigator: Navigator,
    @Assisted private val initParams: JourneyParams,
    downloadMediaContentUseCase: DownloadMediaContentUseCase,
    private val getIdiomsUseCase: GetIdiomsUseCase2
) : ContentLoadingViewModel(
    downloadMediaContentUseCase = downloadMediaContentUseCase
) {

    /**
     * The factory lets the caller pass JourneyParams at runtime while the other constructor
     * arguments are injected.
     */
    @AssistedInject.Factory
    interface JourneyContentLoadingViewModelFactory {
        fun create(initParams: JourneyParams): JourneyContentLoadingViewModel
    }

    init {
        // Idioms
        viewModelScope.launch {
            // The coroutine launched in viewModelScope passes itself as the scope, and a null
            // result means no idioms were returned.
            getIdiomsUseCase
                .executeAsync(
                    this,
                    param = GetIdiomsUseCase2.Params(
                        idiomSource = LearningMode.JOURNEY,
                        parentId = initParams.journeyId
                    )
                )
                .let { idioms ->
                    idioms ?: onContentLoaded()

                    // Only a non-null result reaches this block, so an empty list still calls
                    // loadContent with three empty URL lists.
                    idioms?.let {
                        // The three lists run in parallel by index: two idioms give three lists of
                        // two URLs, and index 0 of each belongs to the first idiom.
                        loadContent(
                            params = DownloadMediaContentUseCase.DownloadParams(
                                idiomSpeechUrls = idioms.map { it.idiomSpeechUrl },
                                idiomExampleSpeechUrls = idioms.map { it.exampleSpeechUrl },
                                idiomPictureUrls = idioms.map { it.pictureUrl }
                            )
                        )
                    }
                }
        }
    }

    /**
     * The same initParams are passed on, so the learning screen gets the journey id and source
     * this model was created with.
     */
    override fun onContentLoaded() {
        navigator.navigate(
            NavDestination.JOURNEY_LEARN,
            initParams
        )
    }

}

/** The call form used above ([param] named) of the use case extension. */
private suspend fun <P, R> UseCase<P, R>.executeAsync(scope: CoroutineScope, param: P): R? =
    executeAsync(coroutineScope = scope, parameters = param)
