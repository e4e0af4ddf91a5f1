package com.jalnenex.idioms.analytics

import user.profile.Analytics
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StartSessionAnalytics(
    private val analytics: Analytics
) {

    /**
     * Logs "start_session" with the current device time. The time uses the default time zone and
     * is formatted as yyyy-MM-dd HH:mm:ss with Locale.UK, so it always has the same fixed-width
     * numeric layout.
     */
    fun startSession() {
        val timeFormat = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.UK
        ).format(Date())
        analytics.logEventWithParams(
            "start_session",
            mapOf(
                "device_time" to timeFormat
            )
        )
    }
}
