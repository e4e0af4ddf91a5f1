package api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/** Downloads a file by its full URL. */
interface DownloadApi {
    @GET
    @Streaming
    suspend fun fetch(@Url url: String): ResponseBody
}
