package com.jalnenex.idioms.database.dao

import exerciseentity.ExerciseVariant

/**
 * Answer variants of the exercises (table exercise_variant). Implemented by ExerciseVariantDaoImpl.
 * deleteByExerciseIds blocks the caller, unlike the inherited insert and delete, which suspend.
 */
interface FavoriteIdiomDao : IdiomDao<ExerciseVariant> {

    fun deleteByExerciseIds(exerciseIds: List<String>)
}
