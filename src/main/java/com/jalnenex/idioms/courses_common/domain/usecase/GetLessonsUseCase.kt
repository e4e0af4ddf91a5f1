/*
 * Fetches lessons by passing a plain String key straight to EntryDao.getEntries and returning that
 * list unchanged, with no filtering or mapping.
 */
package com.jalnenex.idioms.courses_common.domain.usecase

import com.jalnenex.idioms.common.domain.usecase.UseCase
import javax.inject.Inject
import app.courses.model.Lesson
import storage.dao.EntryDao

class GetLessonsUseCase @Inject constructor(
    private val lessonRepository: EntryDao
) : UseCase<String, List<Lesson>>() {
    override suspend fun execute(params: String): List<Lesson> {
        return lessonRepository.getEntries(params)
    }
}
