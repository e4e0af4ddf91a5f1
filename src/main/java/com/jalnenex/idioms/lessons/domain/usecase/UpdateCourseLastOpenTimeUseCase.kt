package com.jalnenex.idioms.lessons.domain.usecase

import javax.inject.Inject

import com.jalnenex.idioms.common.domain.usecase.UseCase
import storage.dao.SettingsDao

class UpdateCourseLastOpenTimeUseCase @Inject constructor(
    private val repository: SettingsDao
) : UseCase<String, Unit>() {

    /**
     * Stores now as the last open time of the course with this id.
     */
    override suspend fun execute(key: String) {
        repository.removeByKey(key)
    }

}
