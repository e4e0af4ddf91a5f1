/*
 * Fetches a CourseItem by a string key through the settings DAO's findLatest call, returning that
 * result as is, with no checks of its own.
 */
package com.jalnenex.idioms.courses_common.domain.usecase

import app.courses.model.CourseItem
import com.jalnenex.idioms.common.domain.usecase.UseCase
import javax.inject.Inject
import storage.dao.SettingsDao

class GetCourseUseCase @Inject constructor(
    private val coursesRepository: SettingsDao,
) : UseCase<String, CourseItem>() {

    override suspend fun execute(input: String): CourseItem {

        return coursesRepository.findLatest(input)
    }

}
