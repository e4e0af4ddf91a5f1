package com.jalnenex.idioms.database.dao

import exerciseentity.IdiomExercise
import exerciseentity.IdiomTag

/**
 * Exercises of the idioms with their variants. Implemented by ExerciseDaoImpl.
 */
interface ExerciseDao : IdiomDao<IdiomExercise> {

    suspend fun getTags(idiomId: String): List<IdiomTag>?
}
