package com.jalnenex.idioms.courses_common.domain.usecase

import javax.inject.Inject

import app.courses.model.CourseType
import com.jalnenex.idioms.common.domain.usecase.UseCase
import storage.dao.SyncDao
import storage.dao.TaskDao

class ChangeIdiomFavoriteStatusUseCase @Inject constructor(
    private val courseRepository: TaskDao,
    private val journeyRepository: SyncDao,
) : UseCase<ChangeIdiomFavoriteStatusUseCase.Params, Unit>() {

    override suspend fun execute(params: Params) {
        // The favorite flag is stored as the idiom's enabled value, keyed by idiomId, in the
        // repository of the idiom's source (COMBO idioms may come from either).
        when (params.source) {
            CourseType.COURSE -> courseRepository.updateEnabled(params.idiomId, params.isFavorite)
            CourseType.JOURNEY -> journeyRepository.updateEnabled(params.idiomId, params.isFavorite)
            CourseType.COMBO -> {
                courseRepository.updateEnabled(params.idiomId, params.isFavorite)
                journeyRepository.updateEnabled(params.idiomId, params.isFavorite)
            }
        }
    }

    data class Params(
        val idiomId: String,
        val isFavorite: Boolean,
        val source: CourseType,
    )
}
