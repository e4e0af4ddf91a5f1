/*
 * Looks up the stored final test results for a course by its ID, delegating straight to the
 * settings DAO and passing its nullable result through unchanged.
 */
package com.jalnenex.idioms.courses_common.domain.usecase

import app.courses.model.FinalTestResults
import com.jalnenex.idioms.common.domain.usecase.UseCase
import javax.inject.Inject
import com.jalnenex.idioms.courses_common.navigation.CourseIdInput
import storage.dao.SettingsDao

class GetCourseDetailsUseCase @Inject constructor(
    private val coursesRepository: SettingsDao,
) : UseCase<CourseIdInput, FinalTestResults?>() {

    override suspend fun execute(input: CourseIdInput): FinalTestResults? {
        return coursesRepository.findSettings(input.courseId)
    }

}
