package com.jalnenex.idioms.courses_common.domain.usecase

import javax.inject.Inject

import loader.ContentLoader
import com.jalnenex.idioms.common.StoragePaths
import com.jalnenex.idioms.common.domain.usecase.UseCase

/**
 * Returns true when any of the given assets is not downloaded yet.
 */
class IsContentDownloadedUseCase @Inject constructor(
    private val contentLoader: ContentLoader,
    private val pathProvider: StoragePaths
) :
    UseCase<IsContentDownloadedUseCase.Params, Boolean>() {

    override suspend fun execute(params: Params): Boolean {
        // all() is true for an empty list, so an empty list counts as downloaded. If all three
        // lists are empty, the result is false.
        val imagesDownloaded =
            params.idiomPictureUrls.all { contentLoader.isCached(pathProvider.getIdiomsDir(), it) }
        val speechDownloaded =
            params.idiomSpeechUrls.all { contentLoader.isCached(pathProvider.getIdiomDir(), it) }
        val exampleSpeechDownloaded =
            params.idiomExampleSpeechUrls.all { contentLoader.isCached(pathProvider.getExampleDir(), it) }
        // All three lists are always checked. Within each list, all() stops at the first URL that
        // is not downloaded.
        return !(imagesDownloaded && speechDownloaded && exampleSpeechDownloaded)
    }

    data class Params(
        val idiomSpeechUrls: List<String>,
        val idiomExampleSpeechUrls: List<String>,
        val idiomPictureUrls: List<String>
    )
}
