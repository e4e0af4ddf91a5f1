package com.jalnenex.idioms.games_common.domain.entity

/** An idiom of the hidden gem game: the idiom, its missing word and its meaning. */
data class HiddenGemIdiomItem(
    val id: String,
    val levelId: Int,
    val idiomText: String,
    val missedWord: String,
    val meaning: String,
)
