/*
 * Given idiom ids, the use case returns at once when a network is connected. Otherwise it merges
 * the matching course and journey idioms and passes their speech, example speech and picture URLs
 * to IsContentDownloadedUseCase. When that check reports missing media or fails, it navigates to
 * the no-internet popup on the main thread.
 */
package com.jalnenex.idioms.courses_common.domain.usecase

import android.content.Context
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import com.jalnenex.idioms.common.domain.usecase.UseCase
import com.jalnenex.idioms.common.getOrNull
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.dao.SyncDao
import storage.dao.TaskDao
import javax.inject.Inject

/**
 * Opens the no-internet popup when a session starts offline while the media (pictures and speech)
 * of its idioms, given by id, are not all downloaded.
 */
class ShowNoInternetPopupUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val navigator: Navigator,
    private val idiomRepository: TaskDao,
    private val journeyRepository: SyncDao,
    private val isContentDownloadedUseCase: IsContentDownloadedUseCase,
) : UseCase<List<String>, Unit>() {

    override suspend fun execute(parameters: List<String>) {
        if (isOnline()) return
        // Course idioms come first in the sum, so distinctBy keeps the course entry when both
        // repositories return the same id.
        val idioms = (idiomRepository.findByIds(parameters) + journeyRepository.findByIdList(parameters))
            .distinctBy { it.id }
        // IsContentDownloadedUseCase answers true when something is missing.
        val missing = isContentDownloadedUseCase(
            IsContentDownloadedUseCase.Params(
                idiomSpeechUrls = idioms.map { it.idiomSpeechUrl },
                idiomExampleSpeechUrls = idioms.map { it.exampleSpeechUrl },
                idiomPictureUrls = idioms.map { it.pictureUrl }
            )
        ).getOrNull() ?: true
        // A failed check gives null from getOrNull and falls back to true, so a failure also shows
        // the popup.
        if (missing) {
            // navigate is switched onto Dispatchers.Main, whatever dispatcher execute itself runs
            // on.
            withContext(Dispatchers.Main) { navigator.navigate(NavDestination.NO_INTERNET_POPUP) }
        }
    }

    /**
     * When the ConnectivityManager is unavailable or no network is active, the chain yields null,
     * the comparison with true is false, and the device counts as offline.
     */
    @Suppress("DEPRECATION")
    private fun isOnline(): Boolean =
        ContextCompat.getSystemService(context, ConnectivityManager::class.java)
            ?.activeNetworkInfo?.isConnected == true
}
