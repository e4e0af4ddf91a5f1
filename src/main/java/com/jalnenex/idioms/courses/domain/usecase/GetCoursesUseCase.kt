/*
 * A use case with no input that returns the courses from the DAO's getSessions query, passed on
 * unchanged.
 */
package com.jalnenex.idioms.courses.domain.usecase

import app.courses.model.CourseItem
import com.jalnenex.idioms.common.domain.usecase.UseCase
import javax.inject.Inject
import storage.dao.SettingsDao

class GetCoursesUseCase @Inject constructor(private val coursesRepository: SettingsDao) : UseCase<Unit, List<CourseItem>>() {

    override suspend fun execute(params: Unit): List<CourseItem> {
        return coursesRepository.getSessions()
    }
}
