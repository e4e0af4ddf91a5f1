/*
 * Serializable shape of a lesson received from remote data, carrying its idioms and metadata; when
 * missing, color defaults to "#FFFFFF" and picture to String.emptyString().
 */
package com.jalnenex.idioms.idioms_data.entity

import extensions.emptyString
import kotlinx.serialization.Serializable

@Serializable
data class LessonRemotePojo(
    val course: Int,
    val createdAt: String,
    val id: Int,
    val idioms: List<IdiomRemotePojo>,
    val language: String,
    val order: Int,
    val status: Int,
    val title: String,
    val updatedAt: String,
    val color: String = "#FFFFFF",
    val picture: String = String.emptyString(),
    val uuid: String
)
