package com.jalnenex.idioms.database.dao;

import exerciseentity.IdiomExercise;
import exerciseentity.IdiomTag;

import java.util.List;

/**
 * getExercisesForIdiom blocks the caller, unlike the inherited insert and delete, which suspend.
 */
public interface ExerciseDao extends IdiomDao<IdiomExercise> {

    List<IdiomTag> getExercisesForIdiom(String idiomId);

}
