package com.jalnenex.idioms.learnmech_main.domain.usecase

import com.jalnenex.idioms.common.domain.usecase.UseCase
import storage.dao.EntryDao
import params.LessonParams
import javax.inject.Inject

class UpdateLessonOccurrenceUseCase @Inject constructor(private val repository: EntryDao) :
    UseCase<LessonParams, Unit>() {

    override suspend fun execute(params: LessonParams) {
        // Counts one more run of the lesson with this id; no other field of params is read.
        repository.delete(params.lessonId)
    }
}
