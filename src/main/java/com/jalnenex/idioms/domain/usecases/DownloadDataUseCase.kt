/*
 * Flushes the settings store, then the sync store, with no input and no result.
 */
package com.jalnenex.idioms.domain.usecases

import com.jalnenex.idioms.common.domain.usecase.UseCase
import storage.dao.SettingsDao
import storage.dao.SyncDao

class DownloadDataUseCase(
    private val coursesRepository: SettingsDao,
    private val journeyRepository: SyncDao
) : UseCase<Unit, Unit>() {

    override suspend fun execute(params: Unit) {
        coursesRepository.flush()
        // Runs only if the first flush returns without throwing.
        journeyRepository.flush()
    }
}
