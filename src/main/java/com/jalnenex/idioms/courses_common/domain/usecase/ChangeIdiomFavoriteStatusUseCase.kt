/*
 * Sets an idiom's enabled flag to the requested favourite value. The update goes through SyncDao
 * when the source is JOURNEY and through TaskDao otherwise. Both DAOs are used only through their
 * EventDao type, and updateEnabled is the only call made.
 */
package com.jalnenex.idioms.courses_common.domain.usecase

import app.courses.model.CourseType as LearningMode
import com.jalnenex.idioms.common.domain.usecase.UseCase
import javax.inject.Inject
import storage.dao.EventDao
import storage.dao.SyncDao
import storage.dao.TaskDao

class ChangeIdiomFavoriteStatusUseCase @Inject constructor(
    private val courseRepository: TaskDao,
    private val journeyRepository: SyncDao,
) : UseCase<ChangeIdiomFavoriteStatusUseCase.Params, Unit>() {

    override suspend fun execute(params: Params) {
        // Journey idioms are stored by the journey repository, the others by the course one.
        val repository: EventDao = if (params.source == LearningMode.JOURNEY) journeyRepository else courseRepository
        repository.updateEnabled(params.idiomId, params.isFavorite)
    }

    data class Params(
        val idiomId: String,
        val isFavorite: Boolean,
        val source: LearningMode,
    )
}
