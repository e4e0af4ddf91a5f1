/*
 * A use case with no input that returns the course list from the DAO's getRecent query, passed on
 * unchanged.
 */
package com.jalnenex.idioms.courses.domain.usecase

import app.courses.model.CourseItem
import com.jalnenex.idioms.common.domain.usecase.UseCase
import javax.inject.Inject
import storage.dao.SettingsDao

class GetCourseSummariesUseCase @Inject constructor(private val repository: SettingsDao) : UseCase<Unit, List<CourseItem>>() {

    override suspend fun execute(params: Unit): List<CourseItem> {
        return repository.getRecent()
    }
}
