package com.jalnenex.idioms.games_common

import java.util.concurrent.TimeUnit

object TimeFormatter {
    /**
     * Formats as minutes:seconds with two-digit seconds. For example, 125 gives "2:05" and 600
     * gives "10:00".
     */
    fun format(time: Int): String {
        val minutes = TimeUnit.SECONDS.toMinutes(time.toLong())
        val remainSeconds = time - TimeUnit.MINUTES.toSeconds(1) * minutes
        // Seconds below ten get a leading zero; minutes are not padded or capped at 59.
        return (if (remainSeconds >= 10) "$minutes:" else "$minutes:0") + remainSeconds
    }
}
