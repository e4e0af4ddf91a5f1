package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import api.CoursesApi;
import retrofit2.Retrofit;

public final class RetrofitServiceFactory {

    /**
     * Builds CoursesApi from the supplied Retrofit via NetworkModule.provideCoursesApi.
     */
    public static CoursesApi provideRetrofitService(NetworkModule networkModule, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideCoursesApi(retrofit));
    }
}
