/*
 * Supplies the favourite-idioms list to the shared my-idioms screen logic. The inherited
 * idiomItems state is filled from GetMyFavoriteIdiomsUseCase once at construction and again
 * whenever reloadIdioms or loadIdioms is invoked. Each load is followed by updateRepeatAvailable.
 * The other use cases pass straight through to CommonMyIdiomsViewModel.
 */
package com.jalnenex.idioms.myidioms.presentation.favorite

import androidx.lifecycle.viewModelScope
import app.player.Player
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.courses_common.domain.usecase.ChangeIdiomFavoriteStatusUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.GetIdiomsByIdsUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.GetRepeatIdiomsUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.IsContentDownloadedUseCase
import com.jalnenex.idioms.myidioms.domain.usecase.CopyIdiomUseCase
import com.jalnenex.idioms.myidioms.domain.usecase.GetMyFavoriteIdiomsUseCase
import com.jalnenex.idioms.myidioms.presentation.CommonMyIdiomsViewModel
import kotlinx.coroutines.launch
import content.RepeatContentType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MyFavoriteIdiomsViewModel @Inject constructor(
    private val navigator: Navigator,
    private val getMyFavoriteIdiomsUseCase: GetMyFavoriteIdiomsUseCase,
    audioPlayer: Player,
    getRepeatIdiomsUseCase: GetRepeatIdiomsUseCase,
    getIdiomsByIdsUseCase: GetIdiomsByIdsUseCase,
    needLoadContentUseCase: IsContentDownloadedUseCase,
    copyTextUseCase: CopyIdiomUseCase,
    changeFavoriteStatusUseCase: ChangeIdiomFavoriteStatusUseCase
) : CommonMyIdiomsViewModel(
    navigator,
    audioPlayer,
    getIdiomsByIdsUseCase,
    getRepeatIdiomsUseCase,
    needLoadContentUseCase,
    copyTextUseCase,
    changeFavoriteStatusUseCase
) {

    /**
     * Marks this screen as the FAVORITE repeat content type for the base class.
     */
    override val screen: RepeatContentType = RepeatContentType.FAVORITE

    init {
        loadIdioms()
    }

    fun navigateBack() {
        navigator.navigateBack()
    }

    override fun reloadIdioms() = loadIdioms()

    fun loadIdioms() {
        viewModelScope.launch {
            // A null result becomes an empty list, so the screen shows no items rather than
            // keeping the previous ones.
            idiomItems.value =
                getMyFavoriteIdiomsUseCase.executeAsync(this, Unit) ?: emptyList()
            // Called after the assignment so it runs against the newly loaded list.
            updateRepeatAvailable()
        }
    }
}
