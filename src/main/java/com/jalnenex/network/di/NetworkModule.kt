/*
 * Dagger module that supplies one shared OkHttpClient and one Retrofit built on it, both
 * singletons. The client logs each call through Timber at basic level, keeps a response cache in
 * the app cache directory and gives up on connects and reads after 10 seconds. Retrofit uses that
 * client, a base URL chosen by debug or release build and a kotlinx JSON converter.
 */
package com.jalnenex.network.di

import android.content.Context
import urls.UrlProvider
import com.jalnenex.network.BuildConfig
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.Cache
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import timber.log.Timber
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun createRetrofit(client: OkHttpClient, urlProvider: UrlProvider): Retrofit {
        return Retrofit.Builder()
            .baseUrl(urlProvider.getBaseUrl(BuildConfig.DEBUG))
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .client(client)
            .build()
    }

    @Provides
    @Singleton
    fun createOkHttpClient(context: Context): OkHttpClient {

        val httpLogger = HttpLoggingInterceptor(TimberLogger).apply { level = HttpLoggingInterceptor.Level.BASIC }
        return OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .cache(cache = Cache(directory = context.cacheDir, maxSize = 1024L))
            .addInterceptor(httpLogger)
            .readTimeout(10L, TimeUnit.SECONDS)
            .build()
    }

    /** Логгер. */
    private object TimberLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            Timber.d(message)
        }
    }

}
