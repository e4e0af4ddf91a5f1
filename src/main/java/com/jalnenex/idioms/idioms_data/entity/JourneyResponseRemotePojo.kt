/*
 * Decodes the journey response: the JSON key entities fills journeys and becomes an empty list
 * when absent, while updated_at has no default and must be present.
 */
package com.jalnenex.idioms.idioms_data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JourneyResponseRemotePojo(
    @SerialName("entities")
    val journeys: List<JourneyLessonRemotePojo> = emptyList(),
    @SerialName("updated_at")
    val updatedAt: String
)
