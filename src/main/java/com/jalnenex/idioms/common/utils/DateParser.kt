package com.jalnenex.idioms.common.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

object DateParser {
    fun parse2(string: String?): Date? {
        if (string == null) {
            return null
        }
        var parsed: Date? = null
        try {
            // The Z is a literal, and the zone is set to UTC, so the time is read as UTC.
            parsed = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.UK)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(string)
        } catch (e: ParseException) {
            Timber.d("Can't parse time string $string");
        }
        // Null input or unparsable text yields null.
        return parsed
    }
}
