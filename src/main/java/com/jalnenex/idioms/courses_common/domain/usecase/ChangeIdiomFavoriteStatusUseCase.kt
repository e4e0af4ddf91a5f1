package com.jalnenex.idioms.courses_common.domain.usecase

import app.courses.model.LearningMode
import com.jalnenex.idioms.common.domain.usecase.UseCase
import storage.dao.EventDao

class ChangeIdiomFavoriteStatusUseCase(
    private val repository: EventDao,
) : UseCase<ChangeIdiomFavoriteStatusUseCase.Params, Unit>() {

    override suspend fun execute(params: Params) {
        // The favorite flag is stored as the idiom's enabled value, keyed by idiomId.
        repository.updateEnabled(params.idiomId, params.isFavorite)
    }

    data class Params(
        val idiomId: String,
        val isFavorite: Boolean,
        val source: LearningMode,
    )
}
