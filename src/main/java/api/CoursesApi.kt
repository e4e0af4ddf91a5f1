package api

import com.jalnenex.idioms.idioms_data.entity.CourseResponsePojo
import network.FileLoadApi
import retrofit2.http.GET
import retrofit2.http.Query

/** Content server: the courses changed since a time (all when since is null). */
interface CoursesApi : FileLoadApi {
    @GET("courses")
    suspend fun getCourses(@Query("since") since: String?): CourseResponsePojo
}
