package com.jalnenex.idioms.learnmechcommon.domain.usecase

import com.jalnenex.idioms.common.domain.usecase.UseCase
import app.courses.model.IdiomItem
import app.courses.model.CourseType as LearningMode
import javax.inject.Inject
import params.InitParams
import storage.dao.SyncDao
import storage.dao.TaskDao

/**
 * Retrieves an IdiomItem of interactive mechanic depending on the selected learning mode.
 *
 * @param repository TaskDao (which allows to work with course content).
 * @param journeyRepository SyncDao (which is used to work with journey content).
 */
class GetIdiomUseCase @Inject constructor(
    private val repository: TaskDao,
    private val journeyRepository: SyncDao
) : UseCase<InitParams, IdiomItem>() {

    /**
     * Course mode reads TaskDao by id, journey mode reads SyncDao by key, and combo tries both in
     * that order.
     */
    override suspend fun execute(parameters: InitParams): IdiomItem {
        return when (parameters.type) {
            LearningMode.COURSE -> repository.findFirst(parameters.id)
            LearningMode.JOURNEY -> journeyRepository.findFirstByKey(parameters.id)
            LearningMode.COMBO -> getComboIdiom(parameters)
        }
    }

    /**
     * Obtains an IdiomItem in combo mode.
     *
     * @param params InitParams instance.
     */
    private suspend fun getComboIdiom(params: InitParams): IdiomItem {
        // Only a NullPointerException from the course lookup falls through to the journey lookup.
        // Any other exception propagates.
        try {
            return repository.findFirst(params.id)
        } catch (e: NullPointerException) {
            // Do nothing
        }

        return journeyRepository.findFirstByKey(params.id)
    }

}
