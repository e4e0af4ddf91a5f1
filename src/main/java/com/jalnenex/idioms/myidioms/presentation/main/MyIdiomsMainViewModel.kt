/*
 * Holds the state for the my-idioms screen on top of a shared base view model. It loads the user's
 * idioms when it is constructed, stores them in idiomItems, and then has the base refresh whether
 * repeating is available. The navigation methods forward fixed destinations to Navigator. Only
 * navigator and getMyIdiomsUseCase are kept here; the other dependencies go straight to the base
 * constructor.
 */
package com.jalnenex.idioms.myidioms.presentation.main

import androidx.lifecycle.viewModelScope
import app.player.Player
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.courses_common.domain.usecase.ChangeIdiomFavoriteStatusUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.GetIdiomsByIdsUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.GetRepeatIdiomsUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.IsContentDownloadedUseCase
import com.jalnenex.idioms.myidioms.domain.usecase.CopyIdiomUseCase
import com.jalnenex.idioms.myidioms.domain.usecase.GetMyIdiomsUseCase
import com.jalnenex.idioms.myidioms.presentation.CommonMyIdiomsViewModel
import content.RepeatContentType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
internal class MyIdiomsMainViewModel @Inject constructor(
    private val navigator: Navigator,
    private val getMyIdiomsUseCase: GetMyIdiomsUseCase,
    audioPlayer: Player,
    getIdiomsByIdsUseCase: GetIdiomsByIdsUseCase,
    getRepeatIdiomsUseCase: GetRepeatIdiomsUseCase,
    needLoadContentUseCase: IsContentDownloadedUseCase,
    copyTextUseCase: CopyIdiomUseCase,
    changeFavoriteStatusUseCase: ChangeIdiomFavoriteStatusUseCase
): CommonMyIdiomsViewModel(navigator, audioPlayer, getIdiomsByIdsUseCase, getRepeatIdiomsUseCase, needLoadContentUseCase, copyTextUseCase, changeFavoriteStatusUseCase) {

    override val screen = RepeatContentType.MY_IDIOMS

    /**
     * Constructor properties are assigned before this init block runs, so the overridden
     * reloadIdioms already has getMyIdiomsUseCase available.
     */
    init {
        reloadIdioms()
    }

    fun openFavorite() {
        navigator.navigate(NavDestination.MY_IDIOMS_FAVORITE)
    }

    fun openModal() {
        navigator.navigate(NavDestination.MY_IDIOMS_MODAL)
    }

    fun openJourney() {
        navigator.navigate(NavDestination.JOURNEY_MAIN)
    }

    override fun reloadIdioms() {
        viewModelScope.launch {
            // A null result becomes an empty list. The list is set before updateRepeatAvailable so
            // that the check sees the new items, and viewModelScope cancels the load when the view
            // model is cleared.
            idiomItems.value = getMyIdiomsUseCase.executeAsync(this, Unit) ?: emptyList()
            updateRepeatAvailable()
        }
    }
}
