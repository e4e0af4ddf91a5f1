package com.jalnenex.idioms.courses_common.domain.usecase

import com.jalnenex.idioms.common.domain.usecase.UseCase
import app.courses.model.CourseItem
import storage.dao.SettingsDao
import t1.LessonParams

class LoadCourseUseCase(
    private val coursesRepository: SettingsDao
) : UseCase<LessonParams, CourseItem>() {
    /**
     * Only courseId from the lesson params is used for the lookup.
     */
    override suspend fun execute(params: LessonParams): CourseItem {
        return coursesRepository.findSession(params.courseId)
    }
}
