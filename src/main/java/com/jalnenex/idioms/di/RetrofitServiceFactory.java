/*
 * Creates an IdiomsService from a Retrofit instance via NetworkModule.provideIdiomsService and
 * returns it through b9.e_2.d.
 */
package com.jalnenex.idioms.di;

import api.IdiomsService;
import retrofit2.Retrofit;

public final class RetrofitServiceFactory implements e9.a_2 {

    public static IdiomsService provideRetrofitService(NetworkModule networkModule, Retrofit retrofit) {
        return b9.e_2.d(networkModule.provideIdiomsService(retrofit));
    }
}
