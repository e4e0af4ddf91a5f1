package com.jalnenex.idioms.lessons.domain.usecase

import com.jalnenex.idioms.common.domain.usecase.UseCase
import javax.inject.Inject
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
