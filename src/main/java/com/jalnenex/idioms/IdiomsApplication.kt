/*
 * Application entry point that Hilt injects before onCreate runs. onCreate registers the activity
 * tracker, starts the deep-link check in a background coroutine, initialises Firebase and logs a
 * session start. It also supplies WorkManager with a Hilt-backed worker factory.
 */
package com.jalnenex.idioms

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.jalnenex.billing.web.DeepLinkManager
import com.jalnenex.idioms.analytics.StartSessionAnalytics
import com.jalnenex.idioms.common.ActivityTracker
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp
import dagger.Lazy as LazyInstance
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@HiltAndroidApp
open class IdiomsApplication : BaseIdiomsApplication(), Configuration.Provider {

    @Inject
    lateinit var startSessionAnalytics: StartSessionAnalytics

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * Wrapped in Lazy so DeepLinkManager is only created when get() runs inside the coroutine.
     */
    @Inject
    lateinit var deepLinkChecker: LazyInstance<DeepLinkManager>

    @Inject
    lateinit var activityProvider: ActivityTracker

    override fun onCreate() {
        super.onCreate()
        activityProvider.register(this)
        // The launch is not awaited, so onCreate continues to Firebase setup and session logging
        // while the check runs.
        GlobalScope.launch {
            deepLinkChecker.get().checkForDeepLinkRequest()
        }
        FirebaseApp.initializeApp(this)

        startSessionAnalytics.startSession()
    }

    /**
     * Handing WorkManager the HiltWorkerFactory lets it construct workers with injected
     * dependencies.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
}
