/*
 * Tracks which activity is currently started and exposes it as a read-only StateFlow. register
 * must be called once with the application. From then on, the lifecycle callbacks set the flow
 * when an activity starts and clear it when that same activity stops.
 */
package com.jalnenex.idioms.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ActivityTracker {

  // Activity that is currently started, null once it has stopped
  private val currentActivity = MutableStateFlow<Activity?>(null)

  fun getCurrentActivity(): StateFlow<Activity?> {
    return currentActivity
  }

  fun register(application: Application) {
    with(application) {
      registerActivityLifecycleCallbacks(object :
        Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {
          // The last start wins. If B starts before A stops, the value becomes B, and A's later
          // stop leaves B in place.
          currentActivity.value = activity
        }
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        // Clears only when the stopped activity is the tracked one.
        override fun onActivityStopped(activity: Activity) {
          currentActivity.compareAndSet(activity, null)
        }
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
      })
    }
  }
}
