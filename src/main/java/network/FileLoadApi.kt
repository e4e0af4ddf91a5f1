package network

import retrofit2.Response
import retrofit2.http.HEAD
import retrofit2.http.Url

/** Reads the headers (the ETag) of a media file on the content server. */
interface FileLoadApi {
    @HEAD
    suspend fun headFile(@Url url: String): Response<Void>
}
