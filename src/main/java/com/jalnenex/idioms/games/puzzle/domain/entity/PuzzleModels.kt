package com.jalnenex.idioms.games.puzzle.domain.entity

/** One word of an idiom with its position in the idiom and how it is shown. */
data class IndexedWord(
    val index: Int,
    val text: String,
    val state: State = State.IDLE,
) {
    enum class State { IDLE, SELECTED, WRONG, CORRECT }

    fun getWord(): String = text
}

/** An idiom to assemble: its meaning and its words in order. */
data class Idiom(
    val description: String,
    val words: List<IndexedWord>,
)

/**
 * The idiom being assembled: words is the pool to pick from, solvedWords the answer so far.
 */
data class IdiomsState(
    val idiom: Idiom,
    val words: List<IndexedWord>,
    val solvedWords: List<IndexedWord>,
) {
    /** The pool: the words still to be placed (a placed one is CORRECT). */
    val unsolvedWords: List<IndexedWord> get() = words
}

enum class DescriptionVisibility { VISIBLE, HIDDEN }
