package com.jalnenex.idioms.games_common.domain.entity

/**
 * One level of a game with its best stored result; -1 (Int.noValue()) marks a value the game does
 * not record or that is not stored yet.
 */
data class LevelItem(
    val levelId: Int,
    val levelStatus: LevelStatus,
    val idiomsCount: Int,
    val mistakes: Int,
    val hints: Int,
    val timeSpent: Int,
) {
    companion object {
        /** The level with this run's result in place of the stored one. */
        fun LevelItem.withProgress(timeSpent: Int, mistakes: Int, hints: Int) =
            copy(timeSpent = timeSpent, mistakes = mistakes, hints = hints)

        fun from(level: LevelItem, hints: Int, mistakes: Int, timeSpent: Int) =
            level.withProgress(timeSpent, mistakes, hints)
    }
}

/** A level of a game that counts mistakes (match, millionaire). */
typealias LevelItemMistakes = LevelItem

fun LevelItemMistakes(level: Int, status: LevelStatus, count: Int, mistakes: Int, timeSpent: Int) =
    LevelItem(level, status, count, mistakes, -1, timeSpent)

/** A level of a game that counts hints (hidden gem). */
typealias LevelItemHints = LevelItem

fun LevelItemHints(levelId: Int, status: LevelStatus, idiomCount: Int, hints: Int, seconds: Int) =
    LevelItem(levelId, status, idiomCount, -1, hints, seconds)

/** A level of a game that only records its time (puzzle). */
typealias LevelItemAccomplished = LevelItem

fun LevelItemAccomplished(level: Int, status: LevelStatus, count: Int, score: Int) =
    LevelItem(level, status, count, -1, -1, score)
