/*
 * Saves a lesson's star count through EntryDao.setRetryCount.
 */
package com.jalnenex.idioms.learnmechcommon.domain.usecase

import com.jalnenex.idioms.common.domain.usecase.UseCase
import storage.dao.EntryDao
import javax.inject.Inject

class UpdateLessonResultUseCase @Inject constructor(
    private val lessonRepository: EntryDao
) : UseCase<UpdateLessonResultUseCase.UpdateLessonResultParams, Unit>() {

    override suspend fun execute(params: UpdateLessonResultParams) {
        // Destructuring follows the constructor order, lessonId then starsCount, so reordering the
        // params fields would swap these values.
        val (id, starsCount) = params
        lessonRepository.setRetryCount(id, starsCount)
    }

    data class UpdateLessonResultParams(
        val lessonId: String,
        val starsCount: Int
    ) {
        /**
         * Labels the output Params rather than the class name.
         */
        override fun toString(): String = "Params(lessonId=$lessonId, starsCount=$starsCount)"
    }
}
