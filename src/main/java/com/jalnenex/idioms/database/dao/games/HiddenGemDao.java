package com.jalnenex.idioms.database.dao.games;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Hidden gem lookups: the level view and idiom queries suspend, while getLevelResult blocks and
 * returns null when no result exists.
 */
public interface HiddenGemDao extends GameDao<hiddengem.GemIdiomRecord, hiddengem.GemLevelPayload, hiddengem.GemProgress> {

    Object getLevelViews(Continuation<? super List<hiddengem.GemLevelRow>> continuation);

    Object getIdiomsByLevel(int levelId, Continuation<? super List<hiddengem.GemIdiomRecord>> continuation);

    Object getAllIdioms(Continuation<? super List<hiddengem.GemIdiomRecord>> continuation);

    hiddengem.GemProgress getLevelResult(int levelId);

}
