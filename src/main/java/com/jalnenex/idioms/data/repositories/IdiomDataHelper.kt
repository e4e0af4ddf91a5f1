package com.jalnenex.idioms.data.repositories

import app.data.exercise.ExerciseVariant
import com.jalnenex.idioms.database.dao.ExerciseDao
import com.jalnenex.idioms.database.dao.FavoriteIdiomDao
import com.jalnenex.idioms.database.dao.IdiomDao3
import exercise.ExerciseItem
import app.data.idiom.IdiomDbo

class IdiomDataHelper (
    private val idiomsCourseDao: IdiomDao3,
    private val exerciseDao: ExerciseDao,
    private val exerciseVariantsDao: FavoriteIdiomDao
) {

    private suspend fun removeIdioms(idiomsToDelete: List<IdiomDbo>) {
        if(idiomsToDelete.isEmpty()) return

        idiomsCourseDao.delete(idiomsToDelete)
        idiomsToDelete.forEach {
            idiomsCourseDao.deleteById(it.id)
            idiomsCourseDao.updateByName(it.id)
        }
    }

    private suspend fun deleteExercises(exercisesToDelete: List<ExerciseItem>) {
        if(exercisesToDelete.isEmpty()) return
        exerciseDao.delete(exercisesToDelete)
    }

    private suspend fun deleteExerciseVariants(exerciseVariantsToDelete: List<ExerciseVariant>) {
        if(exerciseVariantsToDelete.isEmpty()) return
        exerciseVariantsDao.delete(exerciseVariantsToDelete)
    }

    /**
     * All deletions for the batch run before any inserts.
     */
    suspend fun updateIdioms(items: List<IdiomWithLessonId>, journeyType: JourneyItemType) {
        val pojos = items.map { it.idiom }
        // Each exercise is paired with its idiom's id, which is passed on as the parent id; idioms
        // without exercises add no pairs.
        val pojosAndLessonId = pojos.flatMap { pojo -> pojo.exercises.map { Pair(pojo.id, it) } }

        // Entries with status -1 are removed locally
        val idiomsToDelete = items.filter{it.idiom.status == -1}.map {
            IdiomMapper.idiomFromPojo(it.idiom, it.lessonId, journeyType)
        }
        // Exercise deletion follows each exercise's own status, not the status of its idiom.
        val exercisesToDelete = pojosAndLessonId.filter { it.second.status == -1 }
            .map { IdiomMapper.exerciseFromPojo(it.second, it.first) }
        val exerciseVariantsToDelete = pojosAndLessonId.filter{it.second.status == -1}
            .flatMap { IdiomMapper.examplesFromPojo(it.second) }

        removeIdioms(idiomsToDelete)
        deleteExercises(exercisesToDelete)
        deleteExerciseVariants(exerciseVariantsToDelete)

        // Read after the deletions above.
        val databaseIds = idiomsCourseDao.getAllIdioms()

        val idioms = items.filter { it.idiom.status != -1 }
            .map { IdiomMapper.idiomFromPojo(it.idiom, it.lessonId, journeyType) }
            .map { idiomDbo ->

                // Keep the stored values where the incoming ones are empty
                val idPair = databaseIds.firstOrNull { dbId -> dbId.id == idiomDbo.id }
                // Stored lessonId and journeyId fill in incoming values that are null or empty; an
                // idiom with no stored row is written as mapped.
                idPair?.let {
                    idiomDbo.copy(
                        lessonId = if(idiomDbo.lessonId.isNullOrEmpty()) idPair.lessonId else idiomDbo.lessonId,
                        journeyId = if(idiomDbo.journeyId.isNullOrEmpty()) idPair.journeyId else idiomDbo.journeyId
                    )
                } ?: idiomDbo
            }

        val exercises = pojosAndLessonId.filter { it.second.status != -1 }
            .map { IdiomMapper.exerciseFromPojo(it.second, it.first) }

        val exerciseVariants = pojosAndLessonId.filter { it.second.status != -1 }
            .flatMap { IdiomMapper.examplesFromPojo(it.second) }

        idiomsCourseDao.insert(idioms)
        exerciseDao.insert(exercises)
        // Clearing the variants of every written exercise first means variants no longer sent for
        // an exercise don't linger beside the newly inserted ones.
        exerciseVariantsDao.deleteByExerciseIds(exercises.map { it.id })
        exerciseVariantsDao.insert(exerciseVariants)
    }

}
