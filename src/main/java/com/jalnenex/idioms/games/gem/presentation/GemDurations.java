/*
 * Holds the shared animation durations for the gem game as one stateless singleton; some values
 * are fixed and others grow linearly with a count n.
 */
package com.jalnenex.idioms.games.gem.presentation;

public final class GemDurations {
    public static final GemDurations INSTANCE = new GemDurations();

    private GemDurations() {
    }

    public final long getLongDuration() {
        return 600L;
    }

    public final long getShortDuration() {
        return 300L;
    }

    /**
     * Never below the long duration: n=6 gives 300+300=600, and n=7 gives 650.
     */
    public final long getMinDuration(int n) {
        return Math.max(this.getLongDuration(), 300L + 50L * (long)n);
    }

    /**
     * For example, n=5 gives 300+200=500.
     */
    public final long getLevelDuration(int n) {
        return 300L + (long)n * 40L;
    }

    /**
     * This reduces to 80*n: n=1 gives 80, n=3 gives 240, and n=0 gives 0.
     */
    public final long getStepDuration(int n) {
        return 80L * (long)(n - 1) + 80L;
    }

    public final long getFadeDuration() {
        return 160L;
    }

    public final long getTinyDuration() {
        return 40L;
    }
}
