/*
 * Assembles a SettingsDao from ServiceModule.provideCoursesRepository using outputs of sibling
 * factories: the CourseDao from IdiomsDaoFactory, LessonDao from LessonDaoFactory, IdiomsService
 * from RetrofitServiceFactory, PurchaseSettings from AppConfigFactory and BackgroundLoader from
 * PurchaseRepositoryFactory.
 */
package com.jalnenex.idioms.di;

import android.content.Context;

import com.jalnenex.idioms.common.StoragePaths;
import com.jalnenex.idioms.data.repositories.IdiomDataHelper;
import com.jalnenex.idioms.database.dao.CourseDao;
import com.jalnenex.idioms.database.dao.LessonDao;
import com.jalnenex.idioms.idioms_data.datasources.CoursesDataSource;

import api.IdiomsService;
import storage.dao.SettingsDao;
import loader.BackgroundLoader;
import app.billing.PurchaseSettings;
import urls.UrlProvider;

public final class SyncRepositoryFactory implements e9.a_2 {

    public static SettingsDao provideSyncRepository(ServiceModule serviceModule, Context context, CourseDao courseDao, LessonDao lessonDao, IdiomsService service, IdiomDataHelper dataHelper, CoursesDataSource remoteDataSource, PurchaseSettings billingManager, StoragePaths storagePaths, BackgroundLoader backgroundLoader, UrlProvider urlProvider) {
        // The ten arguments after serviceModule are forwarded unchanged in declaration order, and
        // the result is returned through b9.e_2.d.
        return b9.e_2.d(serviceModule.provideCoursesRepository(context, courseDao, lessonDao, service, dataHelper, remoteDataSource, billingManager, storagePaths, backgroundLoader, urlProvider));
    }
}
