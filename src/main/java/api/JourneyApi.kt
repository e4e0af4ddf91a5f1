package api

import com.jalnenex.idioms.idioms_data.entity.JourneyResponseRemotePojo
import network.FileLoadApi
import retrofit2.http.GET
import retrofit2.http.Query

/** Content server: the journeys changed since a time (all when since is null). */
interface JourneyApi : FileLoadApi {
    @GET("journeys")
    suspend fun getJourney(@Query("since") since: String?): JourneyResponseRemotePojo
}
