/*
 * Streams the current music volume as results. volumeState starts from the volume read at
 * construction. The ContentObserver registered in createFlow overwrites volumeState on every
 * system settings change, and the flow drops -1, which marks a missing AudioManager. The observer
 * is removed only by unregisterVolumeObserver or by an upstream error reaching catch.
 */
package com.jalnenex.idioms.learnmechcommon.domain.usecase

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.jalnenex.idioms.common.DataResult
import com.jalnenex.idioms.common.domain.usecase.FlowUseCase
import extensions.lazyNone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class GetAudioLevelUseCase @Inject constructor(@ApplicationContext private val context: Context) :
    FlowUseCase<Unit, Int>(Dispatchers.IO) {

    private val audioManager: AudioManager? =
        ContextCompat.getSystemService(context, AudioManager::class.java)

    /**
     * A StateFlow does not re-emit a value equal to its current one, so collectors see only real
     * volume changes.
     */
    private val volumeState: MutableStateFlow<Int> =
        MutableStateFlow(
            audioManager?.getStreamVolume(
                AudioManager.STREAM_MUSIC
            ) ?: -1
        )

    private val volumeObserver by lazyNone { VolumeObserver(audioManager, volumeState) }

    fun unregisterVolumeObserver() {
        context.contentResolver.unregisterContentObserver(volumeObserver)
    }

    override fun createFlow(parameters: Unit): Flow<DataResult<Int>> {
        // With descendants enabled, any change under Settings.System triggers onChange, not only
        // volume changes. The re-read value then decides whether anything new is emitted.
        context.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI, true, volumeObserver
        )
        // Skip unknown volume (-1) and wrap the rest into a result
        return volumeState
            .filter { it != -1 }
            .map { DataResult.Success(it) }
            .catch {
                unregisterVolumeObserver()
            }
    }

    /**
     * Look at received volume for changes
     */
    private class VolumeObserver(
        private val audioManager: AudioManager?,
        private val volumeFlowState: MutableStateFlow<Int>
    ) : ContentObserver(Handler(Looper.getMainLooper())) {
        /**
         * Runs on a handler bound to the main looper and re-reads STREAM_MUSIC. It stores -1 when
         * no AudioManager is available.
         */
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            volumeFlowState.value =
                audioManager?.getStreamVolume(
                    AudioManager.STREAM_MUSIC
                ) ?: -1
        }
    }

}
