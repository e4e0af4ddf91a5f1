/*
 * Checks whether locally cached idiom media files still match the server, and deletes each local
 * file whose MD5 differs from the server's ETag. For each idiom whose id is not -1,
 * deleteFilesIfNeeded sends a HEAD request for the picture, idiom speech and example speech URLs,
 * one after another. It reads each response's ETag, then hashes the matching local file in its
 * directory and compares the two. A missing ETag, a missing file or an empty file name leaves the
 * file in place.
 */
package com.jalnenex.idioms.data.repositories

import android.net.Uri
import com.jalnenex.idioms.common.StoragePaths
import com.jalnenex.idioms.idioms_data.entity.IdiomRemotePojo
import urls.UrlProvider
import extensions.emptyString
import network.FileLoadApi
import retrofit2.Response
import timber.log.Timber
import java.io.File
import java.security.MessageDigest

class IdiomMediaFileHelper(
    private val fileLoadApi: FileLoadApi,
    private val urlProvider: UrlProvider,
    private val pathProvider: StoragePaths,
) {

    /**
     * The first mapping step fills these fields with relative media paths and the second with
     * ETags, while idiom keeps the original paths for building local file names.
     */
    private data class Holder(
        val idiom: IdiomRemotePojo,
        val picture: String,
        val idiomSpeech: String,
        val exampleSpeech: String
    )

    private fun deleteFileIfOutdated(dir: String, fileName: String, remoteEtag: String) {
        if (fileName.isEmpty()) return
        /**
         * The path is plain string concatenation, so dir must already end with a separator.
         */
        val localFile = File(dir + fileName)
        if (!localFile.exists()) return

        val localEtag = computeMd5Hex(localFile.readBytes())
        /**
         * An empty remote ETag, from a null response or a missing header, keeps the file.
         */
        if (remoteEtag != String.emptyString() && localEtag != remoteEtag) {
            Timber.d("$fileName || remote = $remoteEtag  - local = $localEtag")
            localFile.delete()
        }
    }

    private fun computeMd5Hex(bytes: ByteArray): String {
        val md = java.security.MessageDigest.getInstance("MD5")
        val digest = md.digest(bytes)
        // Each byte becomes two lowercase hex digits, so byte 0x0A gives "0a" and a 16-byte digest
        // gives 32 characters.
        return digest.joinToString(separator = "") { "%02x".format(it) }
    }

    private fun extractEtag(response: Response<*>?): String {
        // Surrounding quotes are stripped, so an ETag header of "abc" with quotes compares as abc.
        return response?.headers()?.get("ETag")?.trim('"') ?: String.emptyString()
    }

    /**
     * Fetches remote headers for all media files
     *  compares ETag to local MD5
     *  deletes local file if different
     *  keeps local unchanged if ETag is the same
     */
    suspend fun deleteFilesIfNeeded(idiomsWithLessons: List<IdiomWithLessonId>) {
        idiomsWithLessons
            .filter { it.idiom.id != -1 }
            .map { it.idiom }
            .map { Holder(it, it.picture, it.idiomSpeech, it.exampleSpeech) }
            .map { i ->
                Holder(
                    i.idiom,
                    extractEtag(fileLoadApi.headFile(url = urlProvider.baseUrl + i.picture)),
                    extractEtag(fileLoadApi.headFile(url = urlProvider.baseUrl + i.idiomSpeech)),
                    extractEtag(
                        fileLoadApi.headFile(url = urlProvider.baseUrl + i.exampleSpeech)
                    )
                )
            }.forEach {
                // The local name is the last path segment of the media path; a null segment
                // becomes empty, and the check is then skipped.
                deleteFileIfOutdated(
                    pathProvider.getIdiomsDir(), Uri.parse(it.idiom.picture).lastPathSegment
                        ?: String.emptyString(), it.picture
                )

                deleteFileIfOutdated(
                    pathProvider.getIdiomDir(),
                    Uri.parse(it.idiom.idiomSpeech).lastPathSegment ?: String.emptyString(),
                    it.idiomSpeech
                )

                deleteFileIfOutdated(
                    pathProvider.getExampleDir(),
                    Uri.parse(it.idiom.exampleSpeech).lastPathSegment ?: String.emptyString(),
                    it.exampleSpeech
                )
            }
    }
}
