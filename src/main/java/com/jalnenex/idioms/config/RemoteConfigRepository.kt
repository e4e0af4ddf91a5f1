/*
 * Supplies strings from Firebase Remote Config: load fetches and activates values, and getString
 * reads the active ones, always as Success.
 */
package com.jalnenex.idioms.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import result.StringProvider

class RemoteConfigRepository : StringProvider {

    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    override suspend fun load() {
        val remoteConfigSettings = remoteConfigSettings {
            // Within an hour of the last fetch, cached values are served without contacting the
            // server.
            minimumFetchIntervalInSeconds = 3600L
        }
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings)
        // Cancelled and failed tasks cancel the coroutine, with the failure as cause, so load
        // returns normally only on success.
        suspendCancellableCoroutine<Unit> { continuation ->
            remoteConfig.fetchAndActivate()
                .addOnCanceledListener {
                    continuation.cancel()
                }
                .addOnFailureListener { failure ->
                    continuation.cancel(failure)
                }.addOnSuccessListener {
                    continuation.resume(Unit)
                }
        }
    }

    override fun getString(key: String): StringProvider.Outcome<String> {
        val value = remoteConfig.getString(key)
        return StringProvider.Outcome.Success(value)
    }

}
