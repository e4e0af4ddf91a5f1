package com.jalnenex.idioms.database.dao

import app.data.idiom.JourneyIdiomWithParamsView
import journey.Journey
import journey.JourneyEntity
import journey.JourneyOccurrence

/**
 * Journeys and their idioms (views journey_idiom_with_params, journey_with_params). Implemented by
 * IdiomDaoImpl2.
 */
interface ContentDao : IdiomDao2 {
    suspend fun getAllContents(): List<JourneyIdiomWithParamsView>

    suspend fun getIdiomsByJourneyId(journeyId: String): List<JourneyIdiomWithParamsView>

    /**
     * Despite the name, deletes the given journeys from journey_db.
     */
    suspend fun insertContents(contents: List<Journey>)

    suspend fun getContentsByIds(contentIds: List<String>): List<JourneyIdiomWithParamsView>

    /** Favourite journey idioms (favorite=1). */
    suspend fun getFavouriteContents(): List<JourneyIdiomWithParamsView>

    suspend fun getContentById(id: String): JourneyIdiomWithParamsView

    suspend fun getRandomContents(): List<JourneyIdiomWithParamsView>

    suspend fun upsertContents(contents: List<Journey>)

    /**
     * updateProgress and getProgress block the calling thread, unlike the other members.
     */
    fun updateProgress(contentOccurrence: JourneyOccurrence)

    fun getProgress(journeyId: String): JourneyOccurrence?

    suspend fun getProgressById(id: String): JourneyEntity

    suspend fun getAllProgress(): List<JourneyEntity>

    /** Deletes the journey_occurrence rows of these journeys. */
    suspend fun removeContents(contentIds: List<String>)

    /** Deletes the journey_result rows of these journeys. */
    suspend fun deleteContents(contentIds: List<String>)
}
