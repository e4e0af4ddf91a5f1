/*
 * Runs the media download use case, then signals completion to the screen. loadContent launches in
 * GlobalScope and waits for executeAsync. If viewModelScope is still active, it emits on
 * contentEvents and then calls the subclass's onContentLoaded.
 */
package com.jalnenex.idioms.courses_common.presentation.loading.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnenex.idioms.common.domain.usecase.UseCase
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.courses_common.domain.usecase.DownloadMediaContentUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class ContentLoadingViewModel(

    private val downloadMediaContentUseCase: DownloadMediaContentUseCase

) : ViewModel() {

    /**
     * Has no replay or buffer, so only collectors subscribed at the moment of emission receive the
     * event.
     */
    val contentEvents = MutableSharedFlow<Unit>()

    fun loadContent(params: DownloadMediaContentUseCase.DownloadParams) {
        // Because the download is not launched in viewModelScope, it keeps running after the view
        // model is cleared. The isActive check below then skips the notification.
        GlobalScope.launch {
            executeAsync(downloadMediaContentUseCase, scope = this, params)
            if (viewModelScope.isActive) {
                contentEvents.emit(Unit)
                onContentLoaded()
            }
        }
    }

    abstract fun onContentLoaded()
}

/**
 * Passes the launched coroutine's scope to the use case. loadContent ignores the returned R?.
 */
private suspend fun <P, R> executeAsync(useCase: UseCase<P, R>, scope: CoroutineScope, params: P): R? =
    useCase.executeAsync(scope, params)
