/*
 * Serializable idiom record with id, text, meaning and level; the JSON key level fills the levelId
 * property.
 */
package com.torbeno.idioms.games_data.data.entity

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CommonGameIdiomPojo (
    val meaning: String,
    val id: String,
    val idiom: String,
    @SerialName("level")
    val levelId: Int,
)
