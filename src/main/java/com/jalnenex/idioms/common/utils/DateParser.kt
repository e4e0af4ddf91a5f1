package com.jalnenex.idioms.common.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

object DateParser {
    fun parse2(string: String?): Date? {
        if (string == null) {
            return null
        }
        var parsed: Date? = null
        try {
            // The Z is a literal, and no zone is set, so the time is read in the device default
            // zone.
            parsed = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.UK).parse(string)
        } catch (e: ParseException) {
            Timber.d("Can't parse time string $string");
        }
        // Null input or unparsable text yields null.
        return parsed
    }
}
