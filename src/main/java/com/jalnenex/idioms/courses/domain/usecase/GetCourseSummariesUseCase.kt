package com.jalnenex.idioms.courses.domain.usecase

import javax.inject.Inject

import app.courses.model.CourseItem
import com.jalnenex.idioms.common.domain.usecase.UseCase
import storage.dao.SettingsDao

class GetCourseSummariesUseCase @Inject constructor(private val repository: SettingsDao) : UseCase<Unit, List<CourseItem>>() {

    override suspend fun execute(params: Unit): List<CourseItem> {
        // Summaries are the recent entries from SettingsDao. The result is returned unchanged.
        return repository.getRecent()
    }
}
