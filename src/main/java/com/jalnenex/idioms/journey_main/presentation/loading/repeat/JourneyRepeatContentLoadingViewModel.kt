/*
 * Loads the media for a repeat session, then opens the repeat screen. On creation it fetches up to
 * five repeat idioms of the requested content type. If none come back it navigates at once.
 * Otherwise it hands their speech, example and picture URLs to the base class download.
 * onContentLoaded navigates to JOURNEY_REPEAT with the same parameters the view model was built
 * with.
 */
package com.jalnenex.idioms.journey_main.presentation.loading.repeat

import androidx.lifecycle.viewModelScope
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.courses_common.domain.usecase.DownloadMediaContentUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.GetRepeatIdiomsUseCase
import com.jalnenex.idioms.courses_common.presentation.loading.base.ContentLoadingViewModel
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import app.courses.model.IdiomItem
import journey.JourneyRepeatParams
import kotlinx.coroutines.launch

class JourneyRepeatContentLoadingViewModel
@AssistedInject constructor(
    private val navigator: Navigator,
    @Assisted private val initParams: JourneyRepeatParams,
    downloadMediaContentUseCase: DownloadMediaContentUseCase,
    private val getIdiomsUseCase: GetRepeatIdiomsUseCase,
) :
    ContentLoadingViewModel(
        downloadMediaContentUseCase
    ) {

    @AssistedInject.Factory
    interface ViewModelAssistedFactory {
        fun create(initParams: JourneyRepeatParams): JourneyRepeatContentLoadingViewModel
    }

    // init runs during construction, so the fetch starts as soon as the assisted factory creates
    // the view model. Because it runs in viewModelScope, it is cancelled when the view model is
    // cleared.
    init {
        viewModelScope.launch {
            // Only a null result skips the download. An empty list is not null, so it takes the
            // download branch with three empty URL lists.
            val journeyRepeats: List<IdiomItem>? = getIdiomsUseCase.executeAsync(
                this,
                GetRepeatIdiomsUseCase.Params(
                    initParams.repeatContentType,
                    maxCount = 5
                )
            )

            // Without idioms there is nothing to download, so navigate on directly
            if (journeyRepeats == null) {
                onContentLoaded()
            } else {
                // The three lists are mapped from the same idiom list, so index i in each refers
                // to the same idiom. For example, three idioms give three lists of three URLs
                // each.
                super.loadContent(
                    DownloadMediaContentUseCase.DownloadParams(
                        journeyRepeats.map { it.idiomSpeechUrl },
                        journeyRepeats.map { it.exampleSpeechUrl },
                        journeyRepeats.map { it.pictureUrl }
                    )
                )
            }
        }
    }

    // initParams is passed on unchanged, so the repeat screen gets the same idiomIds and content
    // type this loader was created with.
    override fun onContentLoaded() {
        navigator.navigate(NavDestination.JOURNEY_REPEAT, initParams)
    }
}
