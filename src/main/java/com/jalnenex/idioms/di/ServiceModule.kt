/*
 * Dagger module that binds the app's repositories, data sources, ads, analytics, billing, audio
 * and navigation services to the types the rest of the app injects. Repositories are unscoped, so
 * each injection gets a fresh object, while they share the singletons they depend on, such as
 * PurchaseSettings and BackgroundLoader. Downloads flow from UrlProvider into a singleton
 * ContentLoader, which a singleton FileDownloadManager wraps and hands to the course and journey
 * repositories as BackgroundLoader. Analytics is built once as a session-aware composite, and the
 * ads and billing providers forward their event callbacks into it, so creating either of them also
 * builds the analytics graph.
 */
package com.jalnenex.idioms.di

import android.app.Activity
import android.app.Application
import android.content.Context
import ads.AdsManager
import adsmodel.AdType as AdsType
import user.profile.Analytics
import analytics.AppsFlyerLogger
import analytics.CompositeAnalytics
import user.profile.ProfileEnricher
import api.CoursesApi
import api.JourneyApi
import repository.AppRepository
import com.jalnenex.ads.ads_admob.AdmobManager
import com.jalnenex.analytics.analytics_appsflyer.AppsFlyerAnalytics
import com.jalnenex.analytics.pixel.FacebookPixel
import com.jalnenex.background_task.BackgroundLoaderWrapper
import com.jalnenex.billing.billing_google.GoogleBillingManager
import com.jalnenex.billing.core.PurchaseBackend
import com.jalnenex.billing.web.DeepLinkManager
import com.jalnenex.billing.web.WebPurchaseManager
import com.jalnenex.contentloader.coroutineloader.CoroutineContentLoader
import com.jalnenex.contentloader.coroutineloader.FileDownloadManager
import com.jalnenex.idioms.PreferencesSessionIdProvider
import com.jalnenex.idioms.analytics.SessionAnalytics
import com.jalnenex.idioms.analytics.StartSessionAnalytics
import com.jalnenex.idioms.analytics.TimberAnalytics
import com.jalnenex.idioms.common.ActivityTracker
import com.jalnenex.idioms.common.StoragePaths
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.config.RemoteConfigRepository
import com.jalnenex.idioms.data.repositories.IdiomAppRepository
import com.jalnenex.idioms.data.repositories.IdiomCourseRepository
import com.jalnenex.idioms.data.repositories.IdiomCoursesIdiomRepository
import com.jalnenex.idioms.data.repositories.IdiomCoursesLessonRepository
import com.jalnenex.idioms.data.repositories.IdiomDataHelper
import com.jalnenex.idioms.data.repositories.IdiomJourneyRepository
import com.jalnenex.idioms.data.repositories.IdiomMediaFileHelper
import com.jalnenex.idioms.data.repositories.IdiomRepositoryImpl
import com.jalnenex.idioms.data.repositories.IdiomsBlockBreakerRepository
import com.jalnenex.idioms.data.repositories.IdiomsHiddenGemRepository
import com.jalnenex.idioms.data.repositories.IdiomsPuzzleRepository
import com.jalnenex.idioms.data.repositories.IdiomsQuizRepository
import com.jalnenex.idioms.database.dao.ContentDao
import com.jalnenex.idioms.database.dao.CourseDao
import com.jalnenex.idioms.database.dao.ExerciseDao
import com.jalnenex.idioms.database.dao.FavoriteIdiomDao
import com.jalnenex.idioms.database.dao.app.AppSessionDao
import com.jalnenex.idioms.database.dao.IdiomDao3 as IdiomsCourseDao
import com.jalnenex.idioms.database.dao.LessonDao
import com.jalnenex.idioms.database.dao.games.BlockBreakerDao
import com.jalnenex.idioms.database.dao.games.HiddenGemDao
import com.jalnenex.idioms.database.dao.games.PuzzleIdiomDao
import com.jalnenex.idioms.database.dao.games.QuizIdiomDao
import com.jalnenex.idioms.idioms_data.datasources.CoursesDataSource as CoursesRemoteDataSource
import com.jalnenex.idioms.idioms_data.datasources.JourneyDataSource as JourneyRemoteDataSource
import com.jalnenex.idioms.navigation.ScreenNavigator
import com.jalnenex.idioms.player.ExoAudioPlayer
import storage.dao.EntryDao
import storage.dao.SyncDao as JourneyRepository
import storage.dao.SettingsDao
import storage.dao.TaskDao
import analytics.facebook.FacebookAnalyticsLogger
import data.repository.CategoryRepository as CategoryRepositoryImpl
import data.repository.ExerciseRepository
import data.repository.LessonRepository
import data.repository.ReviewRepository
import data.repository.IdiomRepository as DataIdiomRepository
import idioms.IdiomRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import loader.BackgroundLoader
import loader.ContentLoader
import app.analytics.YandexMetricaAnalytics
import app.player.Player
import result.SessionProvider
import result.StringProvider
import app.billing.PurchaseSettings
import urls.UrlProvider

@Module
class ServiceModule {
    /**
     * Bound as SettingsDao, so anything injecting SettingsDao receives a new IdiomCourseRepository
     * on each injection.
     */
    @Provides
    fun provideCoursesRepository(
        context: Context,
        courseDao: CourseDao,
        lessonsDao: LessonDao,
        coursesApi: CoursesApi,
        idiomDataHelper: IdiomDataHelper,
        coursesDataSource: CoursesRemoteDataSource,
        appPreferences: PurchaseSettings,
        pathProvider: StoragePaths,
        contentLoader: BackgroundLoader,
        urlProvider: UrlProvider,
    ): SettingsDao {
        // The helper is built here rather than injected, so it is private to this repository and
        // tied to coursesApi; provideJourneyRepository builds a second one around journeyApi, and
        // the two are never shared.
        val idiomMediaFileHelper =
            IdiomMediaFileHelper(
                coursesApi,
                urlProvider,
                pathProvider,
            )
        // Arguments are positional and must follow the constructor's order; here contentLoader
        // comes before idiomMediaFileHelper, the reverse of the journey repository below.
        return IdiomCourseRepository(
            context,
            courseDao,
            lessonsDao,
            idiomDataHelper,
            coursesDataSource,
            appPreferences,
            pathProvider,
            contentLoader,
            idiomMediaFileHelper,
        )
    }

    /**
     * The game repositories each take the IdiomRepository from provideGamesDataSource, which is
     * unscoped, so every repository gets its own instance built from the Context, plus its game's
     * DAO.
     */
    @Provides
    fun provideGameStatsRepository(
        dataSource: IdiomRepository,
        dao: PuzzleIdiomDao,
    ): LessonRepository {
        return IdiomsPuzzleRepository(dataSource, dao)
    }

    @Provides
    fun provideGameProgressRepository(
        dataSource: IdiomRepository,
        dao: QuizIdiomDao,
    ): ReviewRepository {
        return IdiomsQuizRepository(
            dataSource,
            dao,
        )
    }

    /**
     * The body is wrapped in run so the expression-bodied provider can first build its local media
     * helper and then return the repository as the block's last value.
     */
    @Provides
    fun provideJourneyRepository(
        context: Context,
        idiomDataHelper: IdiomDataHelper,
        journeyApi: JourneyApi,
        journeyDao: ContentDao,
        exerciseDao: ExerciseDao,
        journeyDataSource: JourneyRemoteDataSource,
        appPreferences: PurchaseSettings,
        pathProvider: StoragePaths,
        contentLoader: BackgroundLoader,
        urlProvider: UrlProvider,
    ): JourneyRepository = run {
        val idiomMediaFileHelper =
            IdiomMediaFileHelper(
                journeyApi,
                urlProvider,
                pathProvider,
            )
        // The positional order differs from the course repository: the data source comes second,
        // and the media helper precedes contentLoader.
        IdiomJourneyRepository(
            context,
            journeyDataSource,
            journeyDao,
            exerciseDao,
            idiomDataHelper,
            appPreferences,
            pathProvider,
            idiomMediaFileHelper,
            contentLoader,
        )
    }

    /**
     * CategoryRepositoryImpl is an import alias, so consumers of the data package's
     * CategoryRepository get IdiomRepositoryImpl.
     */
    @Provides
    fun provideDataSourceRepository(
        dataSource: IdiomRepository,
    ): CategoryRepositoryImpl {
        return IdiomRepositoryImpl(dataSource = dataSource)
    }

    @Provides
    fun provideHiddenGemRepository(
        dataSource: IdiomRepository,
        hiddenGemDao: HiddenGemDao,
    ): ExerciseRepository {
        return IdiomsHiddenGemRepository(
            dataSource = dataSource,
            gemDao = hiddenGemDao,
        )
    }

    /**
     * TaskDao is satisfied by a repository over the course idiom and exercise DAOs, not by a Room
     * DAO.
     */
    @Provides
    fun provideIdiomsCourseRepository(
        idiomsCourseDao: IdiomsCourseDao,
        exerciseDao: ExerciseDao,
    ): TaskDao {
        return IdiomCoursesIdiomRepository(
            idiomsCourseDao = idiomsCourseDao,
            exerciseDao = exerciseDao,
        )
    }

    @Provides
    fun provideLessonsRepository(
        lessonsDao: LessonDao,
        courseDao: CourseDao,
    ): EntryDao {
        // Passing courseDao positionally after a named argument compiles only because lessonsDao
        // sits in its own declared first position.
        return IdiomCoursesLessonRepository(lessonsDao = lessonsDao, courseDao)
    }

    /**
     * The IdiomAppRepository comes from provideAppRepository, which is unscoped, so each
     * AppRepository injection gets a new repository over AppSessionDao.
     */
    @Provides
    fun provideDataRepository(repository: IdiomAppRepository): AppRepository {
        return repository
    }

    /**
     * Unscoped: every injection creates a new BackgroundLoaderWrapper from the Context.
     */
    @Provides
    fun provideBackgroundTaskScheduler(
        context: Context,
    ): BackgroundLoaderWrapper {
        return BackgroundLoaderWrapper(context)
    }

    /**
     * The scope and base URL are fixed when this singleton is first created; getUrl(false) is read
     * once and not re-evaluated for later downloads.
     */
    @Provides
    @Singleton
    fun provideContentLoader(
        urlProvider: UrlProvider,
    ): ContentLoader {
        return CoroutineContentLoader(CoroutineScope(Dispatchers.IO), urlProvider.getUrl(false))
    }

    @Provides
    fun provideBlockBreakerRepository(
        dataSource: IdiomRepository,
        blockBreakerDao: BlockBreakerDao,
    ): DataIdiomRepository {
        return IdiomsBlockBreakerRepository(dataSource = dataSource, blockBreakerDao = blockBreakerDao)
    }

    /**
     * The singleton has no dependencies, and provideConfig exposes the same instance as
     * StringProvider, so both types share one config state.
     */
    @Provides
    @Singleton
    fun provideRemoteConfigRepository(): RemoteConfigRepository = RemoteConfigRepository()

    @Provides
    fun provideConfig(
        config: RemoteConfigRepository,
    ): StringProvider {
        return config
    }

    /**
     * The data sources and helpers the repositories above are built on.
     */
    @Provides
    fun provideCoursesDataSource(
        context: Context,
        preferences: PurchaseSettings,
        coursesApi: CoursesApi,
    ): CoursesRemoteDataSource = CoursesRemoteDataSource(context, preferences, coursesApi)

    /**
     * This mirrors provideCoursesDataSource with journeyApi; both take the shared
     * PurchaseSettings.
     */
    @Provides
    fun provideJourneyDataSource(
        context: Context,
        preferences: PurchaseSettings,
        journeyApi: JourneyApi,
    ): JourneyRemoteDataSource = JourneyRemoteDataSource(context, preferences, journeyApi)

    @Provides
    fun provideIdiomDataHelper(
        idiomsCourseDao: IdiomsCourseDao,
        exerciseDao: ExerciseDao,
        exerciseVariantsDao: FavoriteIdiomDao,
    ): IdiomDataHelper = IdiomDataHelper(idiomsCourseDao, exerciseDao, exerciseVariantsDao)

    @Provides
    fun provideAppRepository(appDao: AppSessionDao): IdiomAppRepository = IdiomAppRepository(appDao)

    @Provides
    fun provideGamesDataSource(context: Context): IdiomRepository = IdiomRepository(context)

    @Provides
    fun provideStoragePaths(context: Context): StoragePaths = StoragePaths(context)

    /**
     * The app's one tracker of the current activity; IdiomsApplication registers it.
     */
    @Provides
    @Singleton
    fun provideActivityTracker(): ActivityTracker = ActivityTracker()

    /**
     * The ad manager is a singleton, so the ad unit ids are read from string resources only once,
     * when it is first injected.
     */
    @Provides
    @Singleton
    fun provideAds(application: Application, activityProvider: ActivityTracker, analytics: Analytics): AdsManager {
        // The flow comes from the app's singleton ActivityTracker and may emit null.
        val activityFlow: Flow<Activity?> = activityProvider.getCurrentActivity()
        val adsTypes =
            listOf(
                AdsType.Interstitial(application.getString(com.jalnenex.idioms.R.string.inter_id)),
                AdsType.Rewarded(application.getString(com.jalnenex.idioms.R.string.reward_id)),
                AdsType.AppOpen(application.getString(com.jalnenex.idioms.R.string.startup_id)),
            )
        val testDeviceIds =
            listOf(
                "860DF0004453D4400AA67C3B52D0A712",
            )
        // onEventLog destructures each event into name and params and forwards them to the
        // singleton Analytics, so ad events reach every logger in its composite.
        return AdmobManager(
            adsTypes = adsTypes,
            testDeviceIds = testDeviceIds,
            activityFLow = activityFlow,
            onEventLog = { (name, params) -> analytics.logEventWithParams(name, params) },
        )
    }

    /**
     * The ids and token come from string resources; the remaining arguments are passed to
     * FacebookPixel as they are.
     */
    @Provides
    @Singleton
    fun providePixelAnalytics(
        context: Context,
    ): ProfileEnricher {
        return FacebookPixel(
            context,
            context.getString(com.jalnenex.idioms.R.string.pixel_id),
            context.getString(com.jalnenex.idioms.R.string.fb_connection_token),
            "https://landings.example/idioms/",
            false,
            null,
        )
    }

    @Provides
    fun provideTimberAnalytics(): TimberAnalytics = TimberAnalytics()

    /**
     * Unscoped wrapper around the singleton Analytics, so each instance logs through the same
     * composite.
     */
    @Provides
    fun provideStartSessionAnalytics(analytics: Analytics): StartSessionAnalytics = StartSessionAnalytics(analytics)

    /**
     * Built once, so every analytics SDK below is initialised on the first injection of Analytics,
     * including the indirect ones through the ads or billing providers.
     */
    @Provides
    @Singleton
    fun provideAnalytics(
        context: Context,
        analyticsLogger: TimberAnalytics,
        sessionProvider: SessionProvider,
    ): Analytics {
        val fb =
            FacebookAnalyticsLogger(
                context,
                context.getString(com.jalnenex.idioms.R.string.facebook_app_id),
            )
        // afAnalytics is not added to the composite directly; it is reached only through
        // AppsFlyerLogger, which is built with the single event name purchase_success.
        val afAnalytics = AppsFlyerAnalytics(context, context.getString(com.jalnenex.idioms.R.string.appsflyer_app_id))
        val yandexMetrica =
            YandexMetricaAnalytics(
                context,
                context.getString(com.jalnenex.idioms.R.string.appmetrica_app_id),
            )
        val afLogger =
            AppsFlyerLogger(
                afAnalytics,
                eventNames =
                    listOf(
                        "purchase_success",
                    ),
            )
        // Events pass through SessionAnalytics, which holds the singleton SessionProvider, into
        // the composite, which holds its loggers in the order listed.
        return SessionAnalytics(
            CompositeAnalytics(
                listOf(
                    analyticsLogger,
                    fb,
                    afLogger,
                    yandexMetrica,
                ),
            ),
            sessionProvider,
        )
    }

    @Provides
    @Singleton
    fun provideBilling(
        application: Application,
        analytics: Analytics,
        preferences: PurchaseSettings,
    ): PurchaseBackend {
        // The billing manager gets its own ActivityTracker from the billing module, built from the
        // application, rather than the app-wide tracker from provideActivityTracker.
        return GoogleBillingManager(
            application,
            preferences,
            com.jalnenex.billing.billing_google.ActivityTracker(application),
            { (name, params) -> analytics.logEventWithParams(name, params) },
        )
    }

    /**
     * This provider and provideWebPurchaseFlow each build a singleton over the same
     * PurchaseSettings, and both report through logEvent with a single argument, with no params.
     */
    @Provides
    @Singleton
    fun provideWebBilling(
        preferences: PurchaseSettings,
        analytics: Analytics,
    ): DeepLinkManager {
        return DeepLinkManager(preferences) { analytics.logEvent(it) }
    }

    @Provides
    @Singleton
    fun provideWebPurchaseFlow(
        preferences: PurchaseSettings,
        analytics: Analytics,
    ): WebPurchaseManager {
        return WebPurchaseManager(preferences) { analytics.logEvent(it) }
    }

    /**
     * Session ids come from PurchaseSettings, and the singleton Analytics depends on this
     * provider, so both are created together.
     */
    @Provides
    @Singleton
    fun provideSessionProvider(preferences: PurchaseSettings): SessionProvider {
        return PreferencesSessionIdProvider(preferences)
    }

    @Provides
    @Singleton
    fun provideAudioPlayer(context: Context): Player {
        return ExoAudioPlayer(context)
    }

    @Provides
    @Singleton
    fun provideCoroutineContentLoader(contentLoader: ContentLoader): BackgroundLoader {
        // Both sides are singletons, so there is one download manager over one ContentLoader and
        // its one coroutine scope.
        return FileDownloadManager(contentLoader)
    }

    @Provides
    @Singleton
    fun provideScreenNavigator(): Navigator {
        return ScreenNavigator()
    }
}
