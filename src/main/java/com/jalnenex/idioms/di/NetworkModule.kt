package com.jalnenex.idioms.di

import api.CoursesApi
import api.JourneyApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class NetworkModule {

    /**
     * Unscoped, so every injection calls retrofit.create and gets a new service proxy.
     */
    @Provides
    fun provideIdiomsService(retrofit: Retrofit): CoursesApi = retrofit.create(CoursesApi::class.java)

    @Provides
    fun provideGamesService(retrofit: Retrofit): JourneyApi = retrofit.create(JourneyApi::class.java)
}
