/*
 * Adds hidden gem level and idiom reads to GameDao's writes; getLevelResult blocks, while the
 * other reads suspend.
 */
package com.jalnenex.idioms.database.dao.games

import hiddengem.GemIdiomRecord
import hiddengem.GemLevelPayload
import hiddengem.GemLevelRow
import hiddengem.GemProgress

interface HiddenGemDao : GameDao<GemIdiomRecord, GemLevelPayload, GemProgress> {

    suspend fun getLevelViews(): List<GemLevelRow>

    suspend fun getIdiomsByLevel(levelId: Int): List<GemIdiomRecord>

    suspend fun getAllIdioms(): List<GemIdiomRecord>

    /**
     * The result is nullable, and the call runs on the caller's thread.
     */
    fun getLevelResult(levelId: Int): GemProgress?
}
