/*
 * Implements Analytics on the Facebook SDK. Construction sets the app id, initializes the SDK and
 * then creates an AppEventsLogger for that id, which both logging methods reuse.
 */
package analytics.facebook

import android.content.Context
import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import user.profile.Analytics

class FacebookAnalyticsLogger(context: Context, appId: String) : Analytics {

    private val logger: AppEventsLogger

    init {
        FacebookSdk.setApplicationId(appId)
        FacebookSdk.sdkInitialize(context)
        logger = AppEventsLogger.newLogger(context, appId)
    }

    override fun logEventWithParams(eventName: String, params: Map<String, String>) {
        val bundle = Bundle()
        // Each entry becomes a string extra, and an empty map sends an empty Bundle.
        for (param in params) {
            bundle.putString(param.key, param.value)
        }
        logger.logEvent(eventName, bundle)
    }

    override fun logEvent(eventName: String) {

        logger.logEvent(eventName)
    }
}
