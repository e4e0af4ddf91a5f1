/*
 * Base view model for the idiom list screens, with subclasses supplying `reloadIdioms` and
 * `screen`. It keeps the current list items and a repeat flag in state flows, and emits selected
 * idioms through a shared flow. User actions run use cases in `viewModelScope`. Favourite changes
 * are awaited before the list is reloaded, and the repeat action first checks content status
 * before picking a navigation destination. Audio methods point the shared player at one idiom URL,
 * rewind it and register the caller's stop callback.
 */
package com.jalnenex.idioms.myidioms.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalnenex.idioms.common.domain.usecase.UseCase
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.common.domain.usecase.launch
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.courses_common.domain.usecase.ChangeIdiomFavoriteStatusUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.GetIdiomsByIdsUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.GetRepeatIdiomsUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.IsContentDownloadedUseCase
import com.jalnenex.idioms.myidioms.domain.usecase.CopyIdiomUseCase

import app.player.Player

import extensions.emptyString

import idiom.list.IdiomListItem

import model.IdiomItem
import app.courses.model.CourseType as LearningMode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import params.JourneyRepeatParams
import repeat.RepeatContentType

abstract class CommonMyIdiomsViewModel(
    private val navigator: Navigator,
    private val audioPlayer: Player,
    private val getIdiomsByIdsUseCase: GetIdiomsByIdsUseCase,
    private val getRepeatIdiomsUseCase: GetRepeatIdiomsUseCase,
    private val needLoadContentUseCase: IsContentDownloadedUseCase,
    private val copyTextUseCase: CopyIdiomUseCase,
    private val changeFavoriteStatusUseCase: ChangeIdiomFavoriteStatusUseCase,
) : ViewModel() {
    /**
     * Only the first `onResume` is skipped for reloading; this flag records that it has happened.
     */
    private var started: Boolean = false

    private val _idiomItems = MutableStateFlow<List<IdiomListItem>>(listOf())
    val idiomItems = _idiomItems
    abstract fun reloadIdioms()

    /**
     * Passed unchanged into both the repeat idiom query and the navigation params in
     * `onRepeatClick`.
     */
    abstract val screen: RepeatContentType

    private val _repeatAvailable = MutableStateFlow(false)
    val repeatAvailable = _repeatAvailable

    private val _idiomEvents = MutableSharedFlow<IdiomItem?>()
    val idiomEvents = _idiomEvents

    /**
     * Reads whatever `idiomItems` holds at call time, so it should run after the list has been
     * updated.
     */
    protected fun updateRepeatAvailable() {
        _repeatAvailable.value = isRepeatAvailable()
    }

    // Repeat is available while at least one idiom is not fully learned
    private fun isRepeatAvailable(): Boolean {
        val items = idiomItems.value
        // Entries other than `MyIdiomItem` are ignored. For example, progress values 100 and 40
        // give true, while an empty list gives false.
        val notFullyLearnedIdioms = items
            .filterIsInstance<IdiomListItem.MyIdiomItem>()
            .any { it.progress < 100 }
        return notFullyLearnedIdioms
    }

    /**
     * Shared by both audio methods: the source must already be set before this rewinds to position
     * 0 and attaches `onPlayStopped`.
     */
    private fun playFromBeginning(onPlayStopped: () -> Unit) {
        audioPlayer.seekTo(0)
        audioPlayer.setCompletionListener(onPlayStopped)
    }

    fun copyIdiomText(idiom: IdiomItem) {
        copyTextUseCase.launch(viewModelScope, idiom.idiom)
    }

    /**
     * The new status is the inverse of the flag passed in, so the caller's item must be current or
     * the toggle goes the wrong way.
     */
    fun onFavoriteCLick(idiom: IdiomItem) {
        viewModelScope.launch {
            changeFavoriteStatusUseCase.executeAsync(
                scope = this,
                params = ChangeIdiomFavoriteStatusUseCase.Params(
                    idiomId = idiom.id,
                    isFavorite = !idiom.favorite,
                    source = LearningMode.COMBO
                )
            )
            // This runs only after the status change has been awaited, so the reload can see the
            // new value.
            reloadIdioms()
            // The emitted copy is built from the argument rather than from the reloaded list.
            idiomEvents.emit(idiom.copy(isFavorite = !idiom.favorite))
        }
    }

    fun onIdiomClick(model: IdiomListItem.MyIdiomItem) {
        viewModelScope.launch {
            val newIdiom = getIdiomsByIdsUseCase.executeAsync(
                scope = this,
                params = GetIdiomsByIdsUseCase.Params(
                    idiomSource = LearningMode.COMBO,
                    idiomIds = listOf(model.id)
                )
            )
            // A null result or an empty list ends the coroutine without emitting anything.
            val newIdiomValue = newIdiom?.firstOrNull() ?: return@launch
            // Collectors receive a null before each idiom opened from the list; the favourite path
            // emits only the updated idiom.
            idiomEvents.emit(null)
            idiomEvents.emit(newIdiomValue)
        }
    }

    fun onRepeatClick() {
        // The guard uses the current list, so the button does nothing while no unfinished idiom is
        // shown.
        if (!isRepeatAvailable()) return

        viewModelScope.launch {
            // A null result from the use case stops the action before any navigation happens.
            val idioms = getRepeatIdiomsUseCase.executeAsync(
                scope = this,
                GetRepeatIdiomsUseCase.Params(
                    screen,
                    5
                )
            ) ?: return@launch
            // This sends three parallel URL lists, with one entry per returned idiom in the same
            // order.
            val idiomAssetsParams = needLoadContentUseCase.executeAsync(
                this,
                IsContentDownloadedUseCase.Params(
                    idioms.map { it.idiomSpeechUrl },
                    idioms.map { it.exampleSpeechUrl },
                    idioms.map { it.pictureUrl }
                )
            )
            // Only an explicit true selects the loading destination; false or null go straight to
            // the repeat screen.
            if (idiomAssetsParams == true) {
                navigator.navigate(
                    NavDestination.JOURNEY_REPEAT_LOADING,
                    JourneyRepeatParams(String.emptyString(), screen)
                )
            } else {
                navigator.navigate(
                    NavDestination.JOURNEY_REPEAT,
                    JourneyRepeatParams(String.emptyString(), screen)
                )
            }
        }
    }

    /**
     * The first resume only sets `started`, and every later resume reloads the list and then
     * recomputes the repeat flag.
     */
    fun onResume() {
        if (started) {
            reloadIdioms()
            updateRepeatAvailable()
        }
        started = true
    }

    /**
     * This uses the example speech URL, whereas `playIdiomAudio` uses the idiom speech URL; both
     * then go through the same rewind step.
     */
    fun playExampleAudio(idiom: IdiomItem, onPlayStopped: () -> Unit) {
        audioPlayer.setSource(idiom.exampleSpeechUrl)
        playFromBeginning(onPlayStopped)
    }

    fun playIdiomAudio(idiom: IdiomItem, onPlayStopped: () -> Unit) {
        audioPlayer.setSource(idiom.idiomSpeechUrl)
        playFromBeginning(onPlayStopped)
    }
}

/** The favourite flag under the name these screens use. */
private val IdiomItem.favorite: Boolean get() = isFavorite

/** The named call form used above ([scope], [params]) of the use case extension. */
private suspend fun <P, R> UseCase<P, R>.executeAsync(scope: CoroutineScope, params: P): R? =
    executeAsync(coroutineScope = scope, parameters = params)
