/*
 * Serializable course record decoded from JSON; two fields are read from lower-case key names.
 */
package com.jalnenex.idioms.idioms_data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the color key is missing, color defaults to white; each lesson entry must also decode for
 * the course to decode.
 */
@Serializable
data class CourseRemotePojo(
    val createdAt: String,
    @SerialName("finishdescription")
    val finishDescription: String,
    val id: Int,
    val language: String,
    val lessons: List<LessonRemotePojo>,
    val order: Int,
    val picture: String,
    val color: String = "#FFFFFF",
    @SerialName("startdescription")
    val startDescription: String,
    val status: Int,
    val title: String,
    val updatedAt: String,
    val uuid: String
)
