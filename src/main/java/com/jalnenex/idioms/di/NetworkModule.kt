/*
 * Turns the shared Retrofit into the two API interfaces, imported under the aliases IdiomsService
 * (CoursesApi) and GamesService (JourneyApi).
 */
package com.jalnenex.idioms.di

import api.JourneyApi as GamesService
import api.CoursesApi as IdiomsService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class NetworkModule {

    /**
     * Unscoped, so each injection gets a new Retrofit proxy.
     */
    @Provides
    fun provideIdiomsService(retrofit: Retrofit): IdiomsService = retrofit.create(IdiomsService::class.java)

    @Provides
    fun provideGamesService(retrofit: Retrofit): GamesService = retrofit.create(GamesService::class.java)
}
