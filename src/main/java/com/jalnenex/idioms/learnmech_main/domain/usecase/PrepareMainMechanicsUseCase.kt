/*
 * Builds the ordered exercise list for a learning session. The idioms come from a course, from a
 * journey, or from all active ones in combo mode, with their media paths resolved. Each idiom gets
 * one Basic exercise plus up to three more, drawn from its own exercise types and one random Extra
 * or Bonus. All the Basic exercises come first in the result.
 */
package com.jalnenex.idioms.learnmech_main.domain.usecase

import com.jalnenex.idioms.common.StoragePaths
import com.jalnenex.idioms.common.domain.usecase.UseCase
import com.jalnenex.idioms.courses_common.utils.createIdiomPresentationModel
import app.courses.model.CourseType as LearningMode
import app.courses.model.IdiomItem
import javax.inject.Inject
import mechanics.Mechanic
import mechanics.MechanicType
import storage.dao.SyncDao
import storage.dao.TaskDao
import timber.log.Timber

class PrepareMainMechanicsUseCase @Inject constructor(
    private val courseRepository: TaskDao,
    private val journeyRepository: SyncDao,
    private val pathProvider: StoragePaths
) : UseCase<PrepareMainMechanicsUseCase.Params, List<Mechanic>>() {

    override suspend fun execute(params: Params): List<Mechanic> {
        val idioms = when (params.source) {
            LearningMode.COURSE -> courseRepository.findByTag(params.parentId)
            LearningMode.JOURNEY -> journeyRepository.findByName(params.parentId)
            LearningMode.COMBO -> courseRepository.getActive()
        }.map { resolvePaths(it, pathProvider) }
        val fifthMechanics = idioms.map { Mechanic(it, MechanicType.Basic) }
        val extraThird = listOf(MechanicType.Extra, MechanicType.Bonus)
        // only logged, not part of the result
        val first = idioms.map { idiom ->
            (idiom.exercise.map { MechanicType.fromType(it.type) } + extraThird.random()).map {
                Mechanic(idiom, it)
            }
        }.flatten()
        Timber.d(first.map { it.type.toString() }.toString())
        // For each idiom, its exercise types are shuffled and one random Extra or Bonus is
        // appended before taking three. With 4 types, the appended one sits fifth and is never
        // kept; with 2 types, all three are kept; with none, only the Extra or Bonus remains.
        val second = idioms.map { idiom ->
            (idiom.exercise.map { MechanicType.fromType(it.type) }.shuffled() + extraThird.random()).take(3)
                .map {
                    Mechanic(idiom, it)
                }
        }.flatten()
        // Reversing puts the Basic exercises first, in reverse idiom order, followed by the other
        // exercises in shuffled order.
        return (second.shuffled() + fifthMechanics).reversed()
    }

    data class Params(
        val parentId: String,
        val source: LearningMode
    )
}

/** The idiom with its media paths pointing at the downloaded files. */
private fun resolvePaths(idiom: IdiomItem, pathProvider: StoragePaths) = idiom.createIdiomPresentationModel(pathProvider)
