/*
 * Supplies course data from two places: the remote CoursesApi, or a JSON file read through the
 * inherited readAsset. The network path passes a value stored in PurchaseSettings to the API. The
 * asset path decodes on the IO dispatcher, and any failure is logged and rethrown.
 */
package com.jalnenex.idioms.idioms_data.datasources

import android.content.Context
import api.CoursesApi
import com.jalnenex.idioms.idioms_data.entity.CourseResponsePojo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import app.billing.PurchaseSettings
import timber.log.Timber

class CoursesDataSource(
    context: Context,
    private val preferences: PurchaseSettings,
    private val coursesApi: CoursesApi,
) : BaseDataSource(context) {

    suspend fun fetchCourses(): CourseResponsePojo {
        // An empty stored string becomes null, so the API gets null instead of an empty argument.
        val productId = preferences.lastUpdateCoursesTimeStamp.takeIf { it.isNotEmpty() }
        return coursesApi.getCourses(productId)
    }

    suspend fun loadCoursesFromAssets(): CourseResponsePojo =
        withContext(Dispatchers.IO) {
            // ignoreUnknownKeys lets extra JSON fields through without failing the decode.
            val json = Json { ignoreUnknownKeys = true }
            try {
                readAsset("data/courses.json").let {
                    json.decodeFromString<CourseResponsePojo>(it)
                }
            } catch (e: Exception) {
                // Logged and then rethrown, so callers still see the failure.
                Timber.e(e)
                throw e
            }
        }
}
