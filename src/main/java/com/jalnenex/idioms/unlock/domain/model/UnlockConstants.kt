package com.jalnenex.idioms.unlock.domain.model

/**
 * Labels of the three subscriptions (week, year, quarter) and the list position the screen returns
 * to when Continue is pressed with nothing chosen.
 */
object UnlockConstants {
    const val WEEK = "1 week"
    const val YEAR = "12 months"
    const val QUARTER = "3 months"
    const val START_PAGE = 0
}
