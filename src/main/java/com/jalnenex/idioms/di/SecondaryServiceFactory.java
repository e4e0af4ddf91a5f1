/*
 * Creates a GamesService from a Retrofit instance via NetworkModule.provideGamesService and
 * returns it through b9.e_2.d.
 */
package com.jalnenex.idioms.di;

import api.GamesService;
import retrofit2.Retrofit;

public final class SecondaryServiceFactory implements e9.a_2 {

    public static GamesService provideSecondaryService(NetworkModule networkModule, Retrofit retrofit) {
        return b9.e_2.d(networkModule.provideGamesService(retrofit));
    }
}
