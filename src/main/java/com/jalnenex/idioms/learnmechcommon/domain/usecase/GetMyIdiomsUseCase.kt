/*
 * Merges failed idioms from the task and sync tables into one list with no repeated ids.
 */
package com.jalnenex.idioms.learnmechcommon.domain.usecase

import app.courses.model.IdiomItem
import com.jalnenex.idioms.common.domain.usecase.UseCase
import storage.dao.SyncDao
import storage.dao.TaskDao
import javax.inject.Inject

class GetMyIdiomsUseCase @Inject constructor(
    private val idiomRepository: TaskDao,
    private val journeyRepository: SyncDao
) : UseCase<Unit, List<IdiomItem>>() {

    override suspend fun execute(params: Unit): List<IdiomItem> {
        // distinctBy keeps the first occurrence, so an id found in both tables keeps its
        // task-table item.
        return idiomRepository.getFailed().plus(journeyRepository.getFailed()).distinctBy { it.id }
    }
}
