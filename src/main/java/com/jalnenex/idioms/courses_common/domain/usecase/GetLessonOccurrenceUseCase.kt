/*
 * Returns the occurrence count of a lesson's parent, reading a course entry or a journey record by
 * parentId depending on the learning mode.
 */
package com.jalnenex.idioms.courses_common.domain.usecase

import app.courses.model.CourseType as LearningMode
import com.jalnenex.idioms.common.domain.usecase.UseCase
import javax.inject.Inject
import extensions.noValue
import storage.dao.EntryDao
import storage.dao.SyncDao

/**
 * Gets the occurrence of the current idiom source
 */
class GetLessonOccurrenceUseCase @Inject constructor(
    private val journeyRepository: SyncDao,
    private val coursesRepository: EntryDao
) :
    UseCase<GetLessonOccurrenceUseCase.Params, Int>() {

    override suspend fun execute(params: Params): Int {
        // The when is used as an expression over the enum, so a new mode will not compile until it
        // gets a branch here.
        return when (params.idiomSource) {
            LearningMode.COURSE -> coursesRepository.findOne(params.parentId).occurrence
            LearningMode.JOURNEY -> journeyRepository.findOneByKey(params.parentId).occurrence
            // COMBO queries neither dao and yields the Int.noValue() marker, not a real count.
            LearningMode.COMBO -> Int.noValue()
        }
    }

    data class Params(val idiomSource: LearningMode, val parentId: String)
}
