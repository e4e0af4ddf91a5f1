package com.jalnenex.idioms.courses_common.domain.usecase

import javax.inject.Inject

import app.courses.model.FinalTestResults
import com.jalnenex.idioms.common.domain.usecase.UseCase
import com.jalnenex.idioms.courses_common.navigation.CourseIdInput
import storage.dao.SettingsDao

class GetCourseDetailsUseCase @Inject constructor(
    private val coursesRepository: SettingsDao,
) : UseCase<CourseIdInput, FinalTestResults?>() {

    override suspend fun execute(input: CourseIdInput): FinalTestResults? {
        // Only the course id of the input is used; null means no final test result yet.
        return coursesRepository.findSettings(input.courseId)
    }

}
