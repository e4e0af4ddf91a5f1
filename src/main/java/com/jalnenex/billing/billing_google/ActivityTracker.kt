/*
 * Exposes the currently resumed Activity as a StateFlow by listening to the application's
 * lifecycle callbacks. A resume sets the value, and a pause of that same Activity clears it.
 * Collectors receive the latest value at once.
 */
package com.jalnenex.billing.billing_google

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The billing module's own tracker of the resumed Activity, on which the purchase flow is
 * launched; null while none is resumed.
 */
class ActivityTracker(application: Application) {

    private val activityState = MutableStateFlow<Activity?>(null)

    val activityFlow: StateFlow<Activity?> = activityState

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                activityState.value = activity
            }

            override fun onActivityPaused(activity: Activity) {
                // The identity check stops a late pause of an older Activity from clearing a newer
                // one. If B's resume arrives before A's pause, the value stays B.
                if (activityState.value === activity) activityState.value = null
            }

            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
