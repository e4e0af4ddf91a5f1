package com.jalnenex.contentloader.coroutineloader

import android.net.Uri
import loader.ContentLoader as AdExtra
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import api.DownloadApi
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.File
import java.io.InputStream
import java.util.concurrent.CancellationException

class CoroutineContentLoader(
    private val scope: CoroutineScope,
    baseUrl: String
) : AdExtra {

    private val client = OkHttpClient()
    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .build()

    private val downloadApi: DownloadApi = retrofit.create(DownloadApi::class.java)

    override suspend fun loadFile(url: String, storagePath: String) {
        // Only file existence is checked. storagePath is joined to the last URL segment by plain
        // concatenation, so it must end with a separator: "/ads/" and ".../x/a.mp4" give
        // "/ads/a.mp4".
        if (isCached(storagePath, url)) return
        // Network and disk work run on the IO dispatcher, not the caller's thread.
        withContext(Dispatchers.IO) { downloadFile(storagePath, url) }
    }

    override fun isCached(path: String, url: String): Boolean {
        val uri = Uri.parse(url)
        val filePath = path + uri.lastPathSegment
        val file = File(filePath)
        return file.exists()
    }

    suspend fun downloadFile(storagePath: String, url: String) {
        val uri = Uri.parse(url)
        val path = storagePath + uri.lastPathSegment
        val response = downloadApi.fetch(url)
        writeResponse(path, response)
    }

    suspend fun writeResponse(storagePath: String, response: ResponseBody) {
        val inputStream = response.byteStream()
        writeFile(inputStream, storagePath)
    }

    suspend fun writeFile(inputStream: InputStream, storagePath: String) = coroutineScope {
        inputStream.use { stream ->
            DataInputStream(stream).use { input ->
                val file = File(storagePath)
                // Missing directories are created so the output stream can open.
                file.parentFile?.mkdirs()
                try {
                    BufferedOutputStream(file.outputStream()).use { output ->
                        val dataBuffer = ByteArray(1024)

                        // isActive is checked once per 1024-byte chunk, so cancellation stops the
                        // copy between reads. A read that is already blocked is not interrupted.
                        while (isActive) {
                            val readBytes = input.read(dataBuffer)

                            if (readBytes == -1) {
                                break
                            }
                            output.write(dataBuffer, 0, readBytes)
                        }
                        // Throwing makes callers see cancellation instead of a normal return.
                        if (!isActive) {
                            // the copy stopped because the coroutine was cancelled
                            throw CancellationException()
                        }
                    }
                } catch (e: Throwable) {
                    // A partly written file is removed so it is not later taken as cached.
                    file.delete()
                    throw e
                }
            }
        }
    }
}
