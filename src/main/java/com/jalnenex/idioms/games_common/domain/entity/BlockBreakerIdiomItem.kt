package com.jalnenex.idioms.games_common.domain.entity

/** An idiom of the match (block breaker) game. */
data class BlockBreakerIdiomItem(
    val base: String,
    val id: String,
    val missingWord: String,
    val meaning: String,
    val levelId: Int,
)
