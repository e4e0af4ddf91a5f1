/*
 * Serializable idiom record of base text, missing word, meaning and level; the JSON keys
 * missing_word and level_id map to camelCase properties.
 */
package com.torbeno.idioms.games_data.data.entity

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BlockBreakerIdiomPojo(
    val id: String,
    val base: String,
    @SerialName("missing_word")
    val missingWord: String,
    val meaning: String,
    @SerialName("level_id")
    val levelId: Int,
)
