/*
 * Starts three downloads, each into its own storage folder: picture URLs go to the idioms
 * directory, idiom speech to the idiom directory and example speech to the example directory. Each
 * start runs inside runWithContext, so the three are issued one after another. execute then
 * watches the progress of the three folders and returns once the combined progress reaches
 * completion.
 */
package com.jalnenex.idioms.courses_common.domain.usecase

import com.jalnenex.background_task.BackgroundLoaderWrapper
import com.jalnenex.idioms.common.StoragePaths
import com.jalnenex.idioms.common.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class DownloadMediaContentUseCase @Inject constructor(
    private val backgroundLoader: BackgroundLoaderWrapper,
    private val pathProvider: StoragePaths
) : UseCase<DownloadMediaContentUseCase.DownloadParams, Unit>() {
    override suspend fun execute(params: DownloadParams) {

        runWithContext {
            backgroundLoader.download(
                pathProvider.idiomsDir,
                params.idiomPictureUrls
            )
        }

        runWithContext {
            backgroundLoader.download(
                pathProvider.idiomDir,
                params.idiomSpeechUrls
            )
        }

        runWithContext {
            backgroundLoader.download(
                pathProvider.exampleDir,
                params.idiomExampleSpeechUrls
            )
        }

        coroutineScope {

            val pictureProgress = backgroundLoader.getProgress(pathProvider.idiomsDir)
            val speechProgress = backgroundLoader.getProgress(pathProvider.idiomDir)
            val exampleProgress = backgroundLoader.getProgress(pathProvider.exampleDir)

            // combine emits once every flow has emitted and again on each change. first ends the
            // wait at the first triple whose product is exactly 1f, so 1f, 0.5f, 1f gives 0.5f and
            // keeps waiting.
            combine(pictureProgress, speechProgress, exampleProgress) { p, s, e ->
                Triple(p, s, e)
            }.first { (picturesProgress, speechesProgress, progress) ->
                // Stop observing once all three downloads are complete
                picturesProgress * speechesProgress * progress == 1f
            }
        }
    }

    /**
     * coroutineScope suspends until its launched child finishes, so the block completes before
     * this returns, and a failure in it propagates to the caller.
     */
    private suspend fun runWithContext(block: suspend () -> Unit) {
        coroutineScope {
            launch { block() }
        }
    }

    data class DownloadParams(
        val idiomSpeechUrls: List<String>,
        val idiomExampleSpeechUrls: List<String>,
        val idiomPictureUrls: List<String>
    )
}

/** Queues the download of urls into the folder at path. */
private suspend fun BackgroundLoaderWrapper.download(path: String, urls: List<String>) = startWork(path, urls)

private val StoragePaths.idiomsDir: String get() = getIdiomsDir()
private val StoragePaths.idiomDir: String get() = getIdiomDir()
private val StoragePaths.exampleDir: String get() = getExampleDir()
