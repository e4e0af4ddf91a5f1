/*
 * Turns page-advance requests into a capped page index and a one-shot limit event. Screens report
 * the visible page through setCurrentPage, and requestNextPage stores that page plus one in a
 * trigger flow. A collector started at construction combines both flows and publishes the result.
 */
package com.jalnenex.idioms.learnmechcommon.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnenex.idioms.common.utils.SingleLiveEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.min
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PagerControllerViewModel @Inject constructor() : ViewModel() {

    var pageCount: Int = 0
    val pageIndex = MutableLiveData<Int>(0)
    val pageLimitReached = SingleLiveEvent<Unit>()

    /** The same event, under the name the screens read. */
    val lessonCompletedEvent get() = pageLimitReached

    private val currentPage: MutableStateFlow<Int> = MutableStateFlow(0)
    /**
     * Starts as null, and combine waits for both inputs, so nothing is published before the first
     * requestNextPage.
     */
    private val nextPageTrigger: MutableStateFlow<Int?> = MutableStateFlow(null)

    fun setCurrentPage(page: Int) {
        currentPage.value = page
    }

    fun requestNextPage() {
        // Builds on the last reported page, so repeated calls without a new setCurrentPage store
        // an equal value that is not re-emitted.
        nextPageTrigger.value = currentPage.value + 1
    }

    init {
        viewModelScope.launch {
            currentPage
                .distinctUntilChangedBy { it }
                .filterNotNull()
                .combine(nextPageTrigger.filterNotNull().distinctUntilChangedBy { it }) { currentPage, nextPageTrigger ->
                    Timber.d("$currentPage -> $nextPageTrigger")
                    nextPageTrigger
                }
                .collect {
                    if (it >= pageCount) {
                        pageLimitReached.setValue(Unit)
                    }
                    // For example, with pageCount 5, trigger 5 fires the event and sets index 5,
                    // and trigger 7 also yields 5.
                    pageIndex.value = min(it, pageCount)
                }
        }
    }
}
