/*
 * Builds the exercise list for a course's final test by turning the course's idioms, with media
 * paths resolved, into fifteen exercises. With more than fifteen idioms, fifteen are picked at
 * random; with fewer, the idioms are repeated until there are fifteen. Each exercise gets a type
 * drawn at random from the final-test types. A course with no idioms yields no exercises.
 */
package com.jalnenex.idioms.learnmech_main.domain.usecase

import com.jalnenex.idioms.common.StoragePaths
import com.jalnenex.idioms.common.domain.usecase.UseCase
import com.jalnenex.idioms.courses_common.utils.createIdiomPresentationModel
import javax.inject.Inject
import app.courses.model.IdiomItem
import mechanics.Mechanic
import mechanics.MechanicType
import storage.dao.TaskDao

class PrepareFinalTestMechanicsUseCase @Inject constructor(
    private val idiomRepository: TaskDao,
    private val pathProvider: StoragePaths
) : UseCase<PrepareFinalTestMechanicsUseCase.Params, List<Mechanic>>() {

    override suspend fun execute(params: Params): List<Mechanic> {
        val idioms =
            idiomRepository.findByType(params.courseId)
                .map { resolvePaths(it, pathProvider) }.let {
                    if (it.size > 15) {
                        it.shuffled().take(15)
                    } else fillToFifteen(it)
                }
        val types = MechanicType.finalTestTypes()
        return idioms.map { Mechanic(it, types.random()) }
    }

    private fun fillToFifteen(items: List<IdiomItem>): List<IdiomItem> {
        // an empty list could never fill up to fifteen
        if (items.isEmpty()) return emptyList()
        val result: MutableList<IdiomItem> = mutableListOf()
        // With 4 idioms, the loop adds them four times to reach 16, and one copy is dropped after
        // shuffling, so three idioms appear four times and one appears three times. With exactly
        // 15 idioms, the loop adds them once and they are only shuffled.
        while (result.size < 15) {
            result.addAll(items)
        }
        return result.shuffled().take(15)
    }

    data class Params(
        val courseId: String
    )
}

/** The idiom with its media paths pointing at the downloaded files. */
private fun resolvePaths(idiom: IdiomItem, pathProvider: StoragePaths) = idiom.createIdiomPresentationModel(pathProvider)
