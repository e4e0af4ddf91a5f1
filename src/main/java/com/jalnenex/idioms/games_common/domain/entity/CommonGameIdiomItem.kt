package com.jalnenex.idioms.games_common.domain.entity

/** An idiom of the quiz and puzzle games; a data class, so lists of them compare by value. */
data class CommonGameIdiomItem(
    val id: String,
    val idiom: String,
    val meaning: String,
    val levelId: Int,
)
