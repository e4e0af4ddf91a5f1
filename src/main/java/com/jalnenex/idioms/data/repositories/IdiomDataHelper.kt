/*
 * Synchronizes incoming idioms, their exercises and exercise variants into local storage through
 * three DAOs. updateIdioms is the public entry point. It first deletes every entry whose status is
 * -1. It then reads the stored idioms, fills empty lesson and journey ids from them, and writes
 * idioms, exercises and variants in that order. Each private delete helper skips its DAO call when
 * given an empty list.
 */
package com.jalnenex.idioms.data.repositories

import exerciseentity.ExerciseVariant
import exerciseentity.IdiomExercise
import com.jalnenex.idioms.database.dao.ExerciseDao
import com.jalnenex.idioms.database.dao.FavoriteIdiomDao
import com.jalnenex.idioms.database.dao.IdiomDao3
import app.data.idiom.IdiomDbo

class IdiomDataHelper (
    private val idiomsCourseDao: IdiomDao3,
    private val exerciseDao: ExerciseDao,
    private val exerciseVariantsDao: FavoriteIdiomDao
) {

    /**
     * Deletes the rows as one batch, then calls deleteById and updateByName for each idiom's id in
     * turn.
     */
    private suspend fun removeIdioms(idiomsToDelete: List<IdiomDbo>) {
        if(idiomsToDelete.isEmpty()) return

        idiomsCourseDao.delete(idiomsToDelete)
        idiomsToDelete.forEach {
            idiomsCourseDao.deleteById(it.id)
            idiomsCourseDao.updateByName(it.id)
        }
    }

    private suspend fun deleteExercises(exercisesToDelete: List<IdiomExercise>) {
        if(exercisesToDelete.isEmpty()) return
        exerciseDao.delete(exercisesToDelete)
    }

    private suspend fun deleteExerciseVariants(exerciseVariantsToDelete: List<ExerciseVariant>) {
        if(exerciseVariantsToDelete.isEmpty()) return
        exerciseVariantsDao.delete(exerciseVariantsToDelete)
    }

    suspend fun updateIdioms(items: List<IdiomWithLessonId>, journeyType: JourneyItemType) {
        val pojos = items.map { it.idiom }
        // Pairs each exercise with the id of the idiom that owns it, so later steps can filter on
        // the exercise's own status and pass that idiom id, as a string, to toExerciseEntity.
        val pojosAndLessonId = pojos.flatMap { pojo -> pojo.exercises.map { Pair(pojo.id, it) } }

        // Entries with status -1 are removed locally
        val idiomsToDelete = items.filter{it.idiom.status == -1}.map {
            it.idiom.toIdiomEntity(it.lessonId, journeyType)
        }
        val exercisesToDelete = pojosAndLessonId.filter { it.second.status == -1 }
            .map { it.second.toExerciseEntity(it.first.toString()) }
        val exerciseVariantsToDelete = pojosAndLessonId.filter{it.second.status == -1}
            .flatMap { it.second.getExamples() }

        removeIdioms(idiomsToDelete)
        deleteExercises(exercisesToDelete)
        deleteExerciseVariants(exerciseVariantsToDelete)

        // This read comes after the deletions, so the merge below never matches an idiom that was
        // just removed.
        val databaseIds = idiomsCourseDao.getAllIdioms()

        val idioms = items.filter { it.idiom.status != -1 }
            .map { it.idiom.toIdiomEntity(it.lessonId, journeyType) }
            .map { idiomDbo ->

                // Keep the stored values where the incoming ones are empty
                val idPair = databaseIds.firstOrNull { dbId -> dbId.id == idiomDbo.id }
                // Example: incoming idiomLessonId null with stored "L1" keeps "L1", while incoming
                // "L2" wins; an idiom with no stored row passes through unchanged.
                idPair?.let {
                    idiomDbo.copy(
                        idiomLessonId = if(idiomDbo.idiomLessonId.isNullOrEmpty()) idPair.idiomLessonId else idiomDbo.idiomLessonId,
                        idiomJourneyId = if(idiomDbo.idiomJourneyId.isNullOrEmpty()) idPair.idiomJourneyId else idiomDbo.idiomJourneyId
                    )
                } ?: idiomDbo
            }

        val exercises = pojosAndLessonId.filter { it.second.status != -1 }
            .map { it.second.toExerciseEntity(it.first.toString()) }

        val exerciseVariants = pojosAndLessonId.filter { it.second.status != -1 }
            .flatMap { it.second.getExamples() }

        idiomsCourseDao.insert(idioms)
        exerciseDao.insert(exercises)
        // Runs before the insert below, using the ids of the exercises just written.
        exerciseVariantsDao.deleteByExerciseIds(exercises.map { it.id })
        exerciseVariantsDao.insert(exerciseVariants)
    }

}
