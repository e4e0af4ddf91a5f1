/*
 * Resolves a CourseItem for LessonParams by querying SettingsDao.findSession and returning its
 * result unchanged.
 */
package com.jalnenex.idioms.courses_common.domain.usecase

import com.jalnenex.idioms.common.domain.usecase.UseCase
import javax.inject.Inject
import app.courses.model.CourseItem
import storage.dao.SettingsDao
import com.jalnenex.idioms.courses_common.navigation.LessonParams

class LoadCourseUseCase @Inject constructor(
    private val coursesRepository: SettingsDao
) : UseCase<LessonParams, CourseItem>() {
    /**
     * Only lessonId from the lesson params is used for the lookup.
     */
    override suspend fun execute(params: LessonParams): CourseItem {
        // The result goes straight back, so whatever findSession does for an unknown id reaches
        // the caller.
        return coursesRepository.findSession(params.lessonId)
    }
}
