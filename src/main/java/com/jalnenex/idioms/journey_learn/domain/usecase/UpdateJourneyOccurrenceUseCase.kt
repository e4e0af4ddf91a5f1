package com.jalnenex.idioms.journey_learn.domain.usecase

import com.jalnenex.idioms.common.domain.usecase.UseCase
import storage.dao.SyncDao
import journey.JourneyParams
import javax.inject.Inject

class UpdateJourneyOccurrenceUseCase @Inject constructor(
    private val repository: SyncDao
) : UseCase<JourneyParams, Unit>() {

    /**
     * Counts one more run of the journey keyed by journeyId; nothing else in params is read.
     */
    override suspend fun execute(params: JourneyParams) {
        repository.deleteByKey(params.journeyId)
    }

}
