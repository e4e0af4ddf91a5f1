/*
 * Decodes a course response: a list of courses, empty when absent, plus a required updated_at
 * string.
 */
package com.jalnenex.idioms.idioms_data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CourseResponsePojo(
    val entities: List<CourseRemotePojo> = listOf(),
    @SerialName("updated_at")
    val updatedAt: String,
)
