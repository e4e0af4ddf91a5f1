/*
 * Sends purchase conversions for a user profile to the Graph API's conversion events endpoint for
 * one pixel, adding the device's public IP, country and user agent. At construction a background
 * job looks up the IP once and publishes it through ipInfoFlow. logConversion waits briefly on
 * that flow through IpInfoFilterFlow, builds a JSON payload with buildPayloadJson, then posts it
 * with postEvent. Every request goes through httpClient, whose interceptor sends it to the
 * configured server while keeping its path and query.
 */
package com.jalnenex.analytics.pixel

import android.content.Context
import android.webkit.WebSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.CipherSuite
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.ConnectionSpec
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.TlsVersion
import profile.EnrichResult
import user.profile.ProfileEnricher
import profile.UserProfile
import urls.UrlProvider
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

/**
 * Each instance starts its own IP lookup, so creating one per conversion repeats the lookup every
 * time.
 */
class FacebookPixel(
    private val context: Context,
    pixelId: String,
    private val accessToken: String,
    private val sourceUrl: String,
    private val debug: Boolean,
    private val testEventCode: String?
) : ProfileEnricher {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope; the IO dispatcher suits the
     * blocking execute() calls made inside it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The server setting (UrlProvider), which points at this machine: every call below (Graph API
     * and IP look-ups) is sent there, keeping its path and query.
     */
    private val serverUrl = UrlProvider.serverUrl(context).toHttpUrl()

    /**
     * Built from HOST, API_VERSION, the pixel id and NODE as path segments, with the access token
     * as the only query parameter.
     */
    private val endpointUrl = "https://$HOST/$API_VERSION/$pixelId/$NODE?access_token=$accessToken"

    /**
     * Starts empty; empty means "not known yet" to IpInfoFilterFlow, so readers wait until a real
     * result is stored.
     */
    private val ipInfoFlow = MutableStateFlow(IpResponse.empty())

    /**
     * Allows only TLS 1.2, and only the listed cipher suites, on HTTPS connections.
     */
    private val connectionSpec: ConnectionSpec = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
        .tlsVersions(TlsVersion.TLS_1_2)
        .cipherSuites(
            CipherSuite.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256,
            CipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256,
            CipherSuite.TLS_DHE_RSA_WITH_CHACHA20_POLY1305_SHA256,
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,
            CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
            CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384,
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA,
            CipherSuite.TLS_RSA_WITH_AES_128_GCM_SHA256,
            CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA,
            CipherSuite.TLS_RSA_WITH_AES_256_CBC_SHA
        )
        .build()

    /**
     * CLEARTEXT is kept alongside the TLS spec so plain-HTTP requests such as the IP lookup can
     * connect.
     */
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectionSpecs(
            listOf(
                connectionSpec,
                ConnectionSpec.CLEARTEXT
            )
        )
        .addInterceptor { chain ->
            val url = chain.request().url.newBuilder()
                .scheme(serverUrl.scheme).host(serverUrl.host).port(serverUrl.port)
                .build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }
        .build()

    init {
        scope.launch {
            val ipInfo = try {
                // The detailed lookup is tried first; the plain-IP lookup only runs when it yields
                // the empty value.
                var ipResponse = getIpInfo()
                if (ipResponse == IpResponse.empty()) {
                    ipResponse = getSimpleIpInfo()
                }
                ipResponse
            } catch (e: ConnectException) {
                e.printStackTrace()
                IpResponse.empty()
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                IpResponse.empty()
            } catch (e: IOException) {
                e.printStackTrace()
                IpResponse.empty()
            } catch (e: Exception) {
                e.printStackTrace()
                IpResponse.empty()
            }
            if (debug) {
                println(ipInfo)
            }
            // Assigned once. Storing an empty result does not change the StateFlow value, so
            // waiting collectors are not woken.
            ipInfoFlow.value = ipInfo

        }
    }

    override suspend fun logConversion(
        profile: UserProfile,
        value: Float,
        currency: String
    ): EnrichResult {

        // Uses the platform WebView's default user agent string.
        val userAgent = WebSettings.getDefaultUserAgent(context)
        // Waits up to five seconds for the first non-empty IP lookup result
        val ipInfo = withTimeoutOrNull(TimeUnit.SECONDS.toMillis(5L)) {
            IpInfoFilterFlow(ipInfoFlow).first()
        } ?: IpResponse.empty()
        // If the wait timed out, the empty value's query and countryCode go into the user data.
        val payloadJson = buildPayloadJson(
            profile,
            sourceUrl,
            ipInfo.query,
            userAgent,
            ipInfo.countryCode,
            value,
            currency,
            testEventCode
        )
        if(debug) {
            println("Send data: $payloadJson")
        }
        // Only thrown exceptions become Failure; postEvent throws on a non-2xx response,
        // so that also returns Failure.
        return try {
            // Runs on the caller's dispatcher, so the caller should not be on the main thread.
            postEvent(payloadJson)
            EnrichResult.Success
        } catch (e: Exception) {
            EnrichResult.Failure(e)
        }
    }

    private suspend fun getIpInfo(): IpResponse {
        return try {
            val request = Request.Builder()
                .url("http://ip-api.com/json")
                .build()
            // execute() blocks the current thread, and the continuation is resumed before the
            // block returns.
            suspendCancellableCoroutine { continuation ->
                httpClient.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) {
                        continuation.resume(IpResponse.empty())
                    } else {
                        // A missing body or JSON that does not decode both give the empty value
                        // instead of throwing.
                        val ipResponse = response.body?.string()?.let {
                            try {
                                Json.decodeFromString<IpResponse>(it)
                            } catch (e: Exception) {
                                IpResponse.empty()
                            }
                        } ?: IpResponse.empty()
                        continuation.resume(ipResponse)
                    }
                }
            }
        } catch (e: Exception) {
            // Errors are swallowed here, so the catches in init rarely see them.
            IpResponse.empty()
        }
    }
    private suspend fun getSimpleIpInfo(): IpResponse {
        return try {
            val request = Request.Builder()
                .url("https://ipv4.icanhazip.com/")
                .build()
            // Only the raw response text is kept, as query; every other field keeps its
            // empty-value default.
            suspendCancellableCoroutine { continuation ->
                httpClient.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) {
                        continuation.cancel(IOException("Can't connect to server"))
                    }
                    val ipResponse = response.body?.string()?.let {
                        IpResponse.empty().copy(query = it)
                    } ?: IpResponse.empty()
                    continuation.resume(ipResponse)
                }
            }
        } catch (e: Exception) {
            IpResponse.empty()
        }
    }
    /**
     * Blocking POST of the payload; the status alone decides success and the response body is not
     * read.
     */
    private fun postEvent(jsonPayload: String) {
        val body: RequestBody = jsonPayload.toRequestBody(
            "application/json; charset=utf-8".toMediaType()
        )
        val request = Request.Builder()
            .url(endpointUrl)
            .post(body)
            .build()
        httpClient.newCall(request).execute().use { response ->
            if (debug) {
                // substringBefore("?") drops the query, keeping the access token out of the log.
                println("URL : ${endpointUrl.substringBefore("?")}")
                val status = if (response.isSuccessful) "success" else "fail"
                println("Status: $status")
                println("Response : ${response.code}")
                if (!response.isSuccessful) {
                    println("Message : ${response.message}")
                }
            }
            if (!response.isSuccessful) {
                // This exception is what logConversion turns into EnrichResult.Failure.
                throw IOException("Event post failed with status ${response.code}")
            }
        }
    }

    /**
     * Wraps a single event in a Payload. For value 9.99f, price becomes the string "9.99" and
     * currency is passed through unchanged.
     */
    fun buildPayloadJson(
        params: UserProfile,
        url: String,
        ip: String,
        userAgent: String,
        countryCode: String?,
        value: Float,
        currency: String,
        testEventCode: String?
    ): String {
        val customData = CustomData(
            currency = currency,
            price = value.toString()
        )
        val userData =
            params.toUserData(
                ip,
                userAgent,
                countryCode
            )
        val data = FacebookPixelEvent(
            eventSourceUrl = url,
            userData = userData,
            customData = customData
        )

        // testEventCode is passed through even when null.
        val payload = Payload(
            listOf(data),
            testEventCode
        )
        return Json.encodeToString(payload)
    }
    companion object {
        private const val HOST = "graph.facebook.com"
        private const val API_VERSION = "v10.0"
        private const val NODE = "events"
    }

}
