/*
 * Turns a count of seconds into an m:ss string, with a leading zero on the seconds when they are
 * below ten.
 */
package com.jalnenex.idioms.games_common;

import java.util.concurrent.TimeUnit;

public final class TimeFormatter {

    public static final TimeFormatter INSTANCE = new TimeFormatter();

    private TimeFormatter() {
    }

    public final String format(final int seconds) {
        final var minutes = TimeUnit.SECONDS.toMinutes(seconds);
        final var remainSeconds = seconds - TimeUnit.MINUTES.toSeconds(1) * minutes;
        // For example, 125 gives minutes 2 and remainSeconds 5, so the result is "2:05", while 600
        // gives "10:00".
        return (remainSeconds >= 10 ? minutes + ":" : minutes + ":0") + remainSeconds;
    }

}
