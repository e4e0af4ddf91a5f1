package com.jalnenex.idioms.courses_common.domain.usecase

import javax.inject.Inject

import com.jalnenex.idioms.common.domain.usecase.UseCase
import app.courses.model.CourseItem
import storage.dao.SettingsDao
import com.jalnenex.idioms.courses_common.navigation.LessonParams

class LoadCourseUseCase @Inject constructor(
    private val coursesRepository: SettingsDao
) : UseCase<LessonParams, CourseItem>() {
    /**
     * The course is looked up by the lesson's id.
     */
    override suspend fun execute(params: LessonParams): CourseItem {
        return coursesRepository.findSession(params.lessonId)
    }
}
