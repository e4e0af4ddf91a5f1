package com.jalnenex.idioms.data.repositories

import com.jalnenex.idioms.idioms_data.entity.IdiomRemotePojo

/**
 * Wraps IdiomRemotePojo together with the id of its parent.
 */
data class IdiomWithLessonId(
    val idiom: IdiomRemotePojo,
    val lessonId: String
)
