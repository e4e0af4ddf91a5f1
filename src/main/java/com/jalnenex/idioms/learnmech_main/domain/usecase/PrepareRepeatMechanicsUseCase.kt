/*
 * Builds a review session of exercises from the user's saved idioms. It loads idioms for the
 * chosen content type from two DAOs, merges them, and removes duplicate ids. It keeps only idioms
 * with learningRate below 4, ordered by rate and then by last learn time. Each idiom becomes one
 * or two Mechanic entries.
 */
package com.jalnenex.idioms.learnmech_main.domain.usecase

import com.jalnenex.idioms.common.StoragePaths
import com.jalnenex.idioms.common.domain.usecase.UseCase
import com.jalnenex.idioms.courses_common.utils.createIdiomPresentationModel as resolvePaths
import javax.inject.Inject
import storage.dao.EventDao
import storage.dao.SyncDao
import storage.dao.TaskDao
import kotlin.random.Random
import mechanics.Mechanic
import mechanics.MechanicType
import repeat.RepeatContentType
import timber.log.Timber

class PrepareRepeatMechanicsUseCase @Inject constructor(
    private val courseRepository: TaskDao,
    private val journeyRepository: SyncDao,
    private val pathProvider: StoragePaths,
) : UseCase<PrepareRepeatMechanicsUseCase.Params, List<Mechanic>>() {

    override suspend fun execute(params: Params): List<Mechanic> =
        with(params) {

            // This when has no else branch, so it must cover every RepeatContentType value. Each
            // branch pairs the result from the course DAO with the result from the journey DAO.
            val (courseIdioms, journeyIdioms) =
                when (repeatContentType) {
                    RepeatContentType.FAVORITE -> {
                        courseRepository.getFavorites() to
                                journeyRepository.getFavorites()
                    }

                    RepeatContentType.MY_IDIOMS -> {
                        courseRepository.getMyIdioms() to
                                journeyRepository.getMyIdioms()
                    }
                }

            // Stable sort by rate, filter, then take, and only after that sort by timestamp within
            // each rate; so among equal rates, which idioms are kept depends on source order, not
            // time. Example: rates 2,0,3,4,0 with maxCount 3 keeps 0,0,2. groupBy keeps key order,
            // so rates stay ascending after flatten.
            val repeatIdioms =
                (courseIdioms + journeyIdioms)
                    .asSequence()
                    .distinctBy { it.id }
                    .map { it.resolvePaths(pathProvider) }
                    .sortedBy { it.learningRate }
                    .filter { it.learningRate < 4 }
                    .take(maxCount)
                    .groupBy { idiomItem -> idiomItem.learningRate }
                    .map { (_, idiomsForLearningRate) ->
                        // Sort according to the last learning time stamp
                        idiomsForLearningRate.sortedBy { it.lastLearnTimeStamp }
                    }
                    .flatten()
                    .toList()

            val defaultLearningTypes = listOf(MechanicType.First, MechanicType.Second)

            // The idiom's own exercise types come first, then First and Second in random order.
            // There are always at least two candidates, so take yields exactly one at rate 3 and
            // two otherwise.
            val mechanics =
                repeatIdioms.map { idiom ->
                    (idiom.exercise.map { MechanicType.from(it.type) } + defaultLearningTypes.shuffled(Random))
                        .take(if (idiom.learningRate == 3) 1 else 2)
                        .map { type ->
                            Mechanic(idiom, type)
                        }
                }.flatten()

            val typesStrings = mechanics.map { it.type.toString() }
            Timber.d(typesStrings.toString())

            // This rebuilds the list by the same rules. shuffled runs again, so the order of the
            // default types can differ from what was logged.
            return repeatIdioms.map { idiom ->
                    (idiom.exercise.map { MechanicType.from(it.type) } + defaultLearningTypes.shuffled(Random))
                        .take(if (idiom.learningRate == 3) 1 else 2)
                        .map { type ->
                            Mechanic(idiom, type)
                        }
                }.flatten()
        }

    /**
     * maxCount limits idioms, not mechanics, so up to 2×maxCount entries are returned. A negative
     * value makes take throw.
     */
    data class Params(
        val repeatContentType: RepeatContentType,
        val maxCount: Int,
    )
}

// The repositories' favourites and my idioms.
private suspend fun EventDao.getFavorites() = getPending()
private suspend fun EventDao.getMyIdioms() = getFailed()
