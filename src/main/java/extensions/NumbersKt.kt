/*
 * Integer helpers for a missing-value marker and for percentages.
 */
package extensions

fun Int.Companion.noValue(): Int = -1

/**
 * Integer division truncates, so percent(1, 3) is 33, and a zero total throws ArithmeticException.
 */
fun percent(value: Int, total: Int): Int = value * 100 / total
