package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import api.JourneyApi;
import retrofit2.Retrofit;

public final class SecondaryServiceFactory {

    /**
     * Builds JourneyApi from the supplied Retrofit via NetworkModule.provideJourneyApi.
     */
    public static JourneyApi provideSecondaryService(NetworkModule networkModule, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideJourneyApi(retrofit));
    }
}
