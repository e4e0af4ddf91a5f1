/*
 * Reports analytics through the YandexMetrica library. The constructor activates it with the API
 * key and turns on activity tracking, and each log call forwards the event name, plus its string
 * parameters when given.
 */
package app.analytics

import android.app.Application
import android.content.Context
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import user.profile.Analytics
import user.profile.UserProfile

class YandexMetricaAnalytics(context: Context, apikey: String) : Analytics {

    init {
        val config: YandexMetricaConfig = YandexMetricaConfig.newConfigBuilder(apikey).build()
        YandexMetrica.activate(context, config)
        // The context must be the Application object itself, or this cast throws.
        YandexMetrica.enableActivityAutoTracking((context as Application))
    }

    override fun logEvent(eventName: String) {
        YandexMetrica.reportEvent(eventName)
    }

    override fun logEventWithParams(eventName: String, params: Map<String, String>) {
        YandexMetrica.reportEvent(eventName, params)
    }

    override fun <T : UserProfile> logAnalyticsEvent(analyticsEvent: T) {
        super.logAnalyticsEvent(analyticsEvent)
    }

}
