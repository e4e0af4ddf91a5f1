package com.jalnenex.idioms.courses.domain.usecase

import javax.inject.Inject

import com.jalnenex.idioms.common.domain.usecase.UseCase
import storage.dao.SettingsDao

class GetCourseCountUseCase @Inject constructor(private val coursesRepository: SettingsDao) : UseCase<Unit, Int>() {

    override suspend fun execute(params: Unit): Int {
        // This is the row count from SettingsDao. The result is returned unchanged.
        return coursesRepository.countRows()
    }
}
