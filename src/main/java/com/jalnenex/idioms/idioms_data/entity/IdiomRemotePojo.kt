/*
 * Holds one idiom record decoded from JSON by kotlinx.serialization, with SerialName mapping
 * differently spelled JSON keys onto the Kotlin properties.
 */
package com.jalnenex.idioms.idioms_data.entity

import extensions.emptyString
import extensions.noValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Any property without a default must appear in the JSON or decoding fails. The two lesson ids,
 * exampleSpeech, exercises and localizedDescriptionText fall back to their defaults when absent.
 * Localized descriptions stay as untyped JsonObject entries.
 */
@Serializable
data class IdiomRemotePojo(
    val category: Int,
    @SerialName("course_lesson")
    val courseLesson: Int = Int.noValue(),
    val createdAt: String,
    @SerialName("descriptiontext")
    val descriptionText: String,
    @SerialName("idiom_descriptions")
    val localizedDescriptionText: List<JsonObject>? = null,
    val example: String,
    @SerialName("example_speech")
    val exampleSpeech: String = String.emptyString(),
    val exercises: List<IdiomExerciseRemotePojo> = emptyList(),
    val id: Int,
    val idiom: String,
    @SerialName("idiom_speech")
    val idiomSpeech: String,
    @SerialName("journey_lesson")
    val journeyLesson: Int = Int.noValue(),
    val language: String,
    val order: Int,
    val picture: String,
    val status: Int,
    val title: String,
    val updatedAt: String,
    val uuid: String
)
