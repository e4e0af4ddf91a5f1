/*
 * Assembles a SyncDao from ServiceModule.provideJourneyRepository, fed by outputs of other
 * factories here: the ContentDao, ExerciseDao, GamesService, PurchaseSettings and BackgroundLoader
 * made by ContentDaoFactory, IdiomsEntryDaoFactory, SecondaryServiceFactory, AppConfigFactory and
 * PurchaseRepositoryFactory.
 */
package com.jalnenex.idioms.di;

import android.content.Context;

import com.jalnenex.idioms.common.StoragePaths;
import com.jalnenex.idioms.data.repositories.IdiomDataHelper;
import com.jalnenex.idioms.database.dao.ContentDao;
import com.jalnenex.idioms.database.dao.ExerciseDao;
import com.jalnenex.idioms.idioms_data.datasources.JourneyDataSource;

import api.GamesService;
import storage.dao.SyncDao;
import loader.BackgroundLoader;
import app.billing.PurchaseSettings;
import urls.UrlProvider;

public final class SearchRepositoryFactory implements e9.a_2 {

    public static SyncDao provideSearchRepository(ServiceModule serviceModule, Context context, IdiomDataHelper dataHelper, GamesService service, ContentDao contentDao, ExerciseDao exerciseDao, JourneyDataSource remoteDataSource, PurchaseSettings billingManager, StoragePaths storagePaths, BackgroundLoader backgroundLoader, UrlProvider urlProvider) {
        // The ten arguments after serviceModule are forwarded unchanged and in the same order, and
        // the result is returned through b9.e_2.d.
        return b9.e_2.d(serviceModule.provideJourneyRepository(context, dataHelper, service, contentDao, exerciseDao, remoteDataSource, billingManager, storagePaths, backgroundLoader, urlProvider));
    }
}
