/*
 * Returns the idioms that TaskDao.findByType yields for a course, passing the course id through
 * unchanged.
 */
package com.jalnenex.idioms.courses_common.domain.usecase

import com.jalnenex.idioms.common.domain.usecase.UseCase
import javax.inject.Inject
import app.courses.model.IdiomItem
import storage.dao.TaskDao

class GetIdiomsUseCase @Inject constructor(private val idiomRepository: TaskDao) :
    UseCase<GetIdiomsUseCase.Params, List<IdiomItem>>() {

    override suspend fun execute(params: Params): List<IdiomItem> {
        return idiomRepository.findByType(params.courseId)
    }

    /**
     * Holds only the course id that is handed to findByType.
     */
    data class Params(val courseId: String)
}
