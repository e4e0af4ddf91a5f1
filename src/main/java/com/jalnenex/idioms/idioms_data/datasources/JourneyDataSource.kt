/*
 * Provides journey data from the remote JourneyApi, or from a JSON file read with the inherited
 * readAsset. The remote call sends the stored lastUpdateJourneyTimeStamp, or null when that string
 * is empty. The asset call parses off the main thread through Dispatchers.IO and logs, then
 * rethrows, any read or decode error.
 */
package com.jalnenex.idioms.idioms_data.datasources

import android.content.Context
import api.JourneyApi
import com.jalnenex.idioms.idioms_data.entity.JourneyResponseRemotePojo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import app.billing.PurchaseSettings
import timber.log.Timber

class JourneyDataSource(
    context: Context,
    private val preferences: PurchaseSettings,
    private val journeyApi: JourneyApi,
) : BaseDataSource(context) {
    suspend fun getJourneyFromAssets(): JourneyResponseRemotePojo =
        withContext(Dispatchers.IO) {
            // A new lenient Json instance is built on each call, so keys not in the model are
            // skipped.
            val json = Json { ignoreUnknownKeys = true }
            try {
                readAsset("data/journeys.json").let {
                    json.decodeFromString<JourneyResponseRemotePojo>(it)
                }
            } catch (e: Exception) {
                Timber.e(e)
                throw e
            }
        }

    suspend fun fetchJourney() : JourneyResponseRemotePojo {
        // The stored string is passed as purchaseToken; an empty string becomes null.
        val purchaseToken = preferences.lastUpdateJourneyTimeStamp.takeIf { it.isNotEmpty() }
        return journeyApi.getJourney(purchaseToken)
    }
}
