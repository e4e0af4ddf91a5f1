/*
 * Decodes one journey lesson with kotlinx.serialization; the nested idioms list has no default, so
 * it must be present, and the timestamps stay raw strings.
 */
package com.jalnenex.idioms.idioms_data.entity

import kotlinx.serialization.Serializable

@Serializable
data class JourneyLessonRemotePojo(
    val color: String,
    val createdAt: String,
    val id: Int,
    val idioms: List<IdiomRemotePojo>,
    val language: String,
    val order: Int,
    val picture: String,
    val status: Int,
    val title: String,
    val updatedAt: String,
    val uuid: String
)
