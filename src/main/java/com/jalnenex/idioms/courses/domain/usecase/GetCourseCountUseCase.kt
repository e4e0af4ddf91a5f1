/*
 * A use case with no input that returns the row count reported by the injected SettingsDao.
 */
package com.jalnenex.idioms.courses.domain.usecase

import com.jalnenex.idioms.common.domain.usecase.UseCase
import javax.inject.Inject
import storage.dao.SettingsDao

class GetCourseCountUseCase @Inject constructor(private val coursesRepository: SettingsDao) : UseCase<Unit, Int>() {

    override suspend fun execute(params: Unit): Int {
        return coursesRepository.countRows()
    }
}
