/*
 * Holds one idiom exercise decoded from remote data; quest and variants have defaults, so every
 * other field must be present.
 */
package com.jalnenex.idioms.idioms_data.entity

import extensions.emptyString
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only exerciseType is bound to a snake_case key here. variants is nullable, so a JSON null stays
 * null, while a missing key gives the default empty list.
 */
@Serializable
data class IdiomExerciseRemotePojo(
    val createdAt: String,
    @SerialName("exercise_type")
    val exerciseType: String,
    val id: Int,
    val idiom: Int,
    val language: String,
    val order: Int,
    val quest: String = String.emptyString(),
    val status: Int,
    val title: String,
    val updatedAt: String,
    val uuid: String,
    val variants: List<String>? = listOf()
)
