/*
 * Loads one lesson by its string key through EntryDao's findOne and returns that LessonItem as is,
 * with no mapping or fallback.
 */
package com.jalnenex.idioms.courses_common.domain.usecase

import app.courses.model.LessonItem
import com.jalnenex.idioms.common.domain.usecase.UseCase
import javax.inject.Inject
import storage.dao.EntryDao

class GetCourseUseCase2 @Inject constructor(
    private val repository: EntryDao
) : UseCase<String, LessonItem>() {

    override suspend fun execute(params: String): LessonItem {
        return repository.findOne(params)
    }
}
