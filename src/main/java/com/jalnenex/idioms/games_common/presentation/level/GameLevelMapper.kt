/*
 * Turns a level into a GridCell that compares one counted value with a target. An open level
 * always becomes Origin. Otherwise an exact match becomes a RowCell, a shortfall becomes a Point
 * carrying the gap, and an excess becomes a Range carrying the surplus. The four builders differ
 * only in which value and target they compare. The extension functions and GameLevelMapper just
 * route to a builder, with or without an explicit target, and a null level yields null.
 */
package com.jalnenex.idioms.games_common.presentation.level

import extensions.noValue
import com.jalnenex.idioms.games_common.domain.entity.GridCell
import com.jalnenex.idioms.games_common.domain.entity.LevelItem
import com.jalnenex.idioms.games_common.domain.entity.LevelStatus

/**
 * Only OPEN and PASSED levels get a cell here, and any other status yields null. A passed level
 * puts idiomsCount in both coordinates.
 */
internal fun idiomsCell(level: LevelItem?): GridCell? {
    if (level == null) return null

    val targetCount = level.idiomsCount

    return when (level.levelStatus) {
        LevelStatus.OPEN -> GridCell.Origin
        LevelStatus.PASSED -> GridCell.Point(targetCount, targetCount)
        else -> null
    }
}

internal fun hintsCell(level: LevelItem?): GridCell? {
    if (level == null) return null

    val value = level.hints
    val targetCount = level.idiomsCount

    return when {
        level.levelStatus == LevelStatus.OPEN -> GridCell.Origin
        // The target is the idiom count. For 5 idioms, 3 hints gives Point(3, 2) and 7 hints gives
        // Range(7, 2).
        value == targetCount -> GridCell.RowCell(value)
        value < targetCount -> GridCell.Point(value, targetCount - value)
        value > targetCount -> GridCell.Range(value, value - targetCount)
        else -> null
    }
}

internal fun mistakesCell(level: LevelItem?, target: Int = Int.noValue()): GridCell? {
    if (level == null) return null
    // Without an explicit target, two mistakes are allowed
    val targetCount = if (target == Int.noValue()) 2 else target

    val value = level.mistakes

    return when {
        level.levelStatus == LevelStatus.OPEN -> GridCell.Origin
        value == targetCount -> GridCell.RowCell(value)
        value < targetCount -> GridCell.Point(value, targetCount - value)
        else -> GridCell.Range(value, value - targetCount)
    }
}

internal fun fillCell(level: LevelItem?, target: Int = Int.noValue()): GridCell? {
    if (level == null) return null
    // Without an explicit target, five units are allowed per idiom
    val targetCount = if (target == Int.noValue()) level.idiomsCount * 5 else target

    // Time is compared against the target. For 4 idioms the default target is 20, so a timeSpent
    // of 23 gives range -3 and then Range(23, 3).
    val value = level.timeSpent
    val range = targetCount - value

    return when {
        level.levelStatus == LevelStatus.OPEN -> GridCell.Origin
        range == 0 -> GridCell.RowCell(value)
        range < 0 -> GridCell.Range(value, -range)
        else -> GridCell.Point(value, range)
    }
}

// The names the level and finish screens of the games call the mapping by.
fun LevelItem.toToolbarState() = fillCell(this)

fun LevelItem.toGameState() = mistakesCell(this)

/**
 * mistakesCell returns a cell for every non-null level, so the assertion only fails when it
 * receives null.
 */
fun LevelItem.toGridCell(): GridCell = mistakesCell(this)!!

/**
 * Without this JVM name, the function would clash with the extension above, because both compile
 * to a static toToolbarState(LevelItem) in the same file class.
 */
@JvmName("toolbarStateOf")
fun toToolbarState(level: LevelItem) = fillCell(level)

fun toState(level: LevelItem) = hintsCell(level)

object GameLevelMapper {
    // This gives the same result as mapProgress, because levelThreshold is passed as the fill
    // target.
    fun map(item: LevelItem?, levelThreshold: Int) = fillCell(item, levelThreshold)
    fun map(level: LevelItem?) = idiomsCell(level)
    fun mapProgress(level: LevelItem?, target: Int) = fillCell(level, target)
    fun mapStatus(level: LevelItem?, target: Int) = mistakesCell(level, target)
    // The level is non-null here, so mistakesCell always returns a cell.
    fun mapToGridCell(level: LevelItem, target: Int): GridCell = mistakesCell(level, target)!!
    fun toGameLevel(level: LevelItem?) = fillCell(level)
    fun toGameLevelDetails(level: LevelItem?) = idiomsCell(level)
}
