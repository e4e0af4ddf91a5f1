package com.jalnenex.idioms.games.gem.presentation

import kotlin.math.max

/**
 * Animation and pacing durations of the gem game, in ms. All values are fixed except where they
 * scale with n.
 */
object GemDurations {
    val longDuration: Long get() = 600L

    val shortDuration: Long get() = 300L

    /**
     * Never below the long duration: n up to 6 gives 600, while n = 10 gives 300 + 500 = 800.
     */
    fun getMinDuration(n: Int): Long = max(longDuration, 300L + 50L * n)

    /**
     * Grows linearly with n. For example, n = 5 gives 300 + 200 = 500.
     */
    fun getLevelDuration(n: Int): Long = 300L + n * 40L

    /**
     * Reduces to 80 * n, so n = 3 gives 240, n = 0 gives 0, and negative n goes below zero.
     */
    fun getStepDuration(n: Int): Long = 80L * (n - 1) + 80L

    val fadeDuration: Long get() = 160L

    val tinyDuration: Long get() = 40L
}
