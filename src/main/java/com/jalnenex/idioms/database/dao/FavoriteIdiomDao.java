package com.jalnenex.idioms.database.dao;

import exerciseentity.ExerciseVariant;

import java.util.List;

/**
 * deleteByIds blocks the caller, unlike the inherited delete, which suspends.
 */
public interface FavoriteIdiomDao extends IdiomDao<ExerciseVariant> {

    void deleteByIds(List<String> ids);
}
