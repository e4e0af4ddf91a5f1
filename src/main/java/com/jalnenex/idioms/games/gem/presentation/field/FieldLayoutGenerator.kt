/*
 * Builds a FIELD_SIZE by FIELD_SIZE letter grid in which a word can be traced as a path of
 * orthogonal steps. generate upper-cases the word, and buildLayout places its letters one cell per
 * step from a random start. It asks pickDirection for each step and computeRange for how many
 * turns an attempt may take. Every other cell then gets a random letter from LETTER_POOL. Word
 * cells carry their letter index as order, and filler cells keep the default.
 */
package com.jalnenex.idioms.games.gem.presentation.field

import extensions.noValue
import java.util.Locale
import javax.inject.Inject
import kotlin.math.min
import kotlin.random.Random

class FieldLayoutGenerator @Inject constructor() {

    companion object {
        const val FIELD_SIZE = 5
        /**
         * This is the pool of filler letters for cells off the word's path, and each filler cell
         * draws one letter on its own.
         */
        private val LETTER_POOL = "ABCDEFGHKLJMNOPQRSTUWXYZ"
    }

    /**
     * Each direction is a one-cell offset; y grows downward, since BOTTOM adds 1 and generate
     * treats y as the row.
     */
    enum class Direction(val dx: Int, val dy: Int) {
        BOTTOM(0, 1),
        RIGHT(1, 0),
        LEFT(-1, 0),
        TOP(0, -1)
    }

    data class Point(
        val x: Int,
        val y: Int
    )

    /**
     * order is the letter's index in the word for path cells; filler cells keep the noValue
     * default.
     */
    data class Cell(
        val letter: String,
        val point: Point,
        val order: Int = Int.noValue()
    ) {
        val text: String get() = letter
    }

    fun generate(word: String): List<Cell> {
        val upperCased = word.uppercase(Locale.US)
        val occupiedCells = buildLayout(upperCased)

        // The result is row-major with y as the outer loop, so (x, y) sits at index y * 5 + x; for
        // example, (3,1) is at index 8, and the list holds 25 cells.
        return (0 until FIELD_SIZE).flatMap { y ->
            (0 until FIELD_SIZE).map { x ->
                val point = Point(x, y)
                // A placed word cell takes precedence over a random filler at the same point.
                val occupied = occupiedCells.find { it.point == point }
                occupied ?: Cell(
                    letter = LETTER_POOL.random().toString(),
                    point = point
                )
            }
        }
    }

    // Lays the word out as a path from a random start, allowing more turns ("knees") on each attempt.
    private fun buildLayout(word: String): List<Cell> {
        val result = mutableListOf<Cell>()
        val knees = computeRange(word)
        // A one-letter word is its start cell alone; the attempts below need a second letter.
        var layoutFilled = word.length == 1
        if (layoutFilled) {
            result.add(Cell(word, Point(Random.nextInt(0, FIELD_SIZE), Random.nextInt(0, FIELD_SIZE)), order = 0))
        }
        // Each pass picks a fresh random start and tries the whole range of turn limits from it.
        while (!layoutFilled) {
            val startPoint = Point(
                x = Random.nextInt(0, FIELD_SIZE),
                y = Random.nextInt(0, FIELD_SIZE)
            )

            // i caps the turns an attempt may take, lowest cap first; knees.max itself is
            // excluded.
            for (i in knees.min until knees.max) {
                // Each attempt restarts from only the first letter at startPoint.
                result.clear()
                result.add(
                    Cell(
                        letter = word[0].toString(),
                        point = startPoint,
                        order = 0
                    )
                )

                var point = startPoint
                var kneeCounter = 0
                var current = pickDirection(point, null)

                for (j in 1 until word.length) {
                    // pickDirection only returns directions that stay on the grid from point, so
                    // this step never leaves the field.
                    point = Point(point.x + current.dx, point.y + current.dy)
                    // Stepping onto a cell already on the path ends the attempt, since two letters
                    // cannot share a cell.
                    if (result.map { it.point }.contains(point)) {
                        break
                    }
                    result.add(
                        Cell(
                            letter = word[j].toString(),
                            point = point,
                            order = j
                        )
                    )
                    val nextDirection = pickDirection(point, current)
                    if (nextDirection != current) {
                        kneeCounter++
                    }
                    // Each change of direction counts as a turn; more than i turns ends this
                    // attempt, and the next i allows one more.
                    if (kneeCounter > i) {
                        break
                    }

                    current = nextDirection
                    // Placing the last letter marks success, and this break plus the one below end
                    // both loops and the while.
                    if (j == word.length - 1) {
                        layoutFilled = true
                        break
                    }
                }
                if (layoutFilled) {
                    break
                }
            }
        }
        return result
    }

    /**
     * Removes directions that leave the grid or reverse current; at most three of the four go, so
     * one always remains. For example, at (4,2) going RIGHT, both LEFT and RIGHT are removed,
     * which leaves TOP and BOTTOM.
     */
    private fun pickDirection(point: Point, current: Direction?): Direction {
        val direction = Direction.values().toMutableList()
        if (point.x == 0 || current == Direction.RIGHT) direction.remove(Direction.LEFT)
        if (point.x == FIELD_SIZE - 1 || current == Direction.LEFT) direction.remove(Direction.RIGHT)
        if (point.y == 0 || current == Direction.BOTTOM) direction.remove(Direction.TOP)
        if (point.y == FIELD_SIZE - 1 || current == Direction.TOP) direction.remove(Direction.BOTTOM)

        val saveAroundOfCurrent = (current?.perpendicularDirections() ?: listOf())
            .filter { direction.contains(it) }

        return when {
            // When a perpendicular is open, one roll in five turns onto it; otherwise the walk
            // keeps straight if it can, and takes any remaining direction when straight is blocked
            // or there is no current.
            saveAroundOfCurrent.isNotEmpty() && Random.nextInt(5) == 2 -> saveAroundOfCurrent.random()
            current == null || !direction.contains(current) -> direction.random()
            else -> current
        }
    }

    /**
     * min(FIELD_SIZE, FIELD_SIZE) is 5, so a 10-letter word gets min 2 and max 5 and tries caps 2,
     * 3 and 4, while a 5-letter word gets only cap 1.
     */
    private fun computeRange(word: String): KneeHolder {
        return KneeHolder(
            min = word.length / min(FIELD_SIZE, FIELD_SIZE),
            max = word.length / 2
        )
    }

    /**
     * Holds the turn-limit bounds for buildLayout's loop, which uses min inclusive and max
     * exclusive.
     */
    data class KneeHolder(
        val min: Int,
        val max: Int
    )
}
