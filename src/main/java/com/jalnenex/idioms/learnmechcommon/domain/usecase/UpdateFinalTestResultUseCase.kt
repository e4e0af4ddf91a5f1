/*
 * Saves a course's final test outcome by passing the course id, mistake count and result, in that
 * order, to SettingsDao.updateRange.
 */
package com.jalnenex.idioms.learnmechcommon.domain.usecase

import com.jalnenex.idioms.common.domain.usecase.UseCase
import storage.dao.SettingsDao
import javax.inject.Inject

class UpdateFinalTestResultUseCase @Inject constructor(
    private val coursesRepository: SettingsDao
) : UseCase<UpdateFinalTestResultUseCase.UpdateFinalTestResultParams, Unit>() {

    override suspend fun execute(params: UpdateFinalTestResultParams) {
        coursesRepository.updateRange(params.courseId, params.mistakes, params.result)
    }

    data class UpdateFinalTestResultParams(val courseId: String, val mistakes: Int, val result: Int) {
        /**
         * Prints the fields under the label Params rather than the class name.
         */
        override fun toString(): String = "Params(courseId=$courseId, mistakes=$mistakes, result=$result)"
    }
}
