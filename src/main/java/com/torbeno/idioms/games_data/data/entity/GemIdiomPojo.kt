/*
 * Serializable idiom record; JSON keys level_id and missing_word map to levelId and missingWord.
 */
package com.torbeno.idioms.games_data.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GemIdiomPojo(
    val description: String,
    val id: String,
    val idiom: String,
    @SerialName("level_id")
    val levelId: Int,
    @SerialName("missing_word")
    val missingWord: String
)
