/*
 * Keeps journeys and their idioms in the local database in step with a bundled asset copy and a
 * remote source, and turns stored rows into IdiomItem and JourneyItem models. flush drives the
 * writes: it applies the asset data only when that data is newer than the stored timestamp, then
 * fetches remote data, and both go through saveData. saveData records the response's updatedAt in
 * preferences, which the next flush compares against. The read methods look up tags through
 * exerciseDao for each row, and getAllRecords also works out each journey's progress and its
 * passed, locked or open state.
 */
package com.jalnenex.idioms.data.repositories

import android.content.Context
import app.billing.PurchaseSettings
import com.jalnenex.idioms.common.StoragePaths
import com.jalnenex.idioms.common.utils.DateParser
import com.jalnenex.idioms.common.utils.safeCopyFromAssets
import com.jalnenex.idioms.courses_common.domain.enities.JourneyState
import com.jalnenex.idioms.database.dao.ContentDao
import com.jalnenex.idioms.database.dao.ExerciseDao
import com.jalnenex.idioms.idioms_data.datasources.JourneyDataSource
import com.jalnenex.idioms.idioms_data.entity.JourneyResponseRemotePojo
import journey.JourneyEntity
import journey.JourneyOccurrence
import extensions.percent
import loader.BackgroundLoader
import app.courses.model.IdiomItem
import app.courses.model.JourneyItem
import storage.dao.SyncDao
import timber.log.Timber

/**
 * Serves as both a CommonIdiomRepository over the content DAO and a SyncDao whose flush refreshes
 * the journey content.
 */
class IdiomJourneyRepository(
    private val context: Context,
    private val journeyDataSource: JourneyDataSource,
    private val journeyDao: ContentDao,
    private val exerciseDao: ExerciseDao,
    private val idiomDataHelper: IdiomDataHelper,
    private val preferences: PurchaseSettings,
    private val pathProvider: StoragePaths,
    private val idiomMediaFileHelper: IdiomMediaFileHelper,
    private val contentLoader: BackgroundLoader
) : CommonIdiomRepository(journeyDao), SyncDao {
    /**
     * Splits records by status. Those with status -1 are inserted and then passed by id to
     * deleteContents and removeContents. All others are upserted.
     */
    private suspend fun saveData(
        response: JourneyResponseRemotePojo,
        cleanFiles: Boolean
    ) {
        val records = response.journeys
        val journeys = records.filter { it.status == -1 }
        val lessons = records.filter { it.status != -1 }

        journeyDao.insertContents(
            journeys.map { it.toJourneyLesson() }
        )

        journeyDao.deleteContents(
            journeys.map { it.id.toString() }
        )

        journeyDao.removeContents(
            journeys.map { it.id.toString() }
        )

        journeyDao.upsertContents(lessons.map { it.toJourneyLesson() })

        // This timestamp is what flush compares with the asset's updatedAt to decide whether to
        // copy again.
        preferences.lastUpdateJourneyTimeStamp = response.updatedAt

        // Idioms are gathered from every record, including those with status -1, and each is
        // paired with its journey id as the lesson id.
        val idioms = response.journeys.flatMap { lesson ->
            lesson.idioms.map {
                IdiomWithLessonId(
                    idiom = it,
                    lessonId = lesson.id.toString()
                )
            }
        }
        idiomDataHelper.updateIdioms(idioms, JourneyItemType.JOURNEY)
        // Stays false for the asset copy and is true for remote data, so only a remote update can
        // lead to media file deletion.
        if (cleanFiles) {
            idiomMediaFileHelper.deleteFilesIfNeeded(idioms)
        }
    }

    override suspend fun findByIdList(ids: List<String>): List<IdiomItem> {
        return journeyDao.getContentsByIds(ids).map {
            // A null tag result becomes an empty list, so every item is built with a non-null tag
            // list; the read methods below do the same.
            val tags = exerciseDao.getTags(it.idiom.id) ?: emptyList()
            it.toIdiomFromJourneyRecord(tags)
        }
    }

    override suspend fun getAllEntries(): List<IdiomItem> {
        return journeyDao.getRandomContents()
            .map {
                val tags = exerciseDao.getTags(it.idiom.id) ?: emptyList()
                it.toIdiomFromJourneyRecord(tags)
            }
    }

    override suspend fun getPending(): List<IdiomItem> {
        return journeyDao.getAllContents().map {
            val tags = exerciseDao.getTags(it.idiom.id) ?: emptyList()
            it.toIdiomFromJourneyRecord(tags)
        }
    }

    override suspend fun getFailed(): List<IdiomItem> {
        return journeyDao.getFavouriteContents().map {
            val tags = exerciseDao.getTags(it.idiom.id) ?: emptyList()
            it.toIdiomFromJourneyRecord(tags)
        }
    }

    /**
     * Builds the item with result 0 and state NONE every time, and a missing occurrence becomes 0.
     * Only getAllRecords works out real progress and state.
     */
    override suspend fun findOneByKey(key: String): JourneyItem {
        return journeyDao.getProgressById(key).run {
            JourneyItem(
                id = journey.id,
                color = journey.color,
                order = journey.order,
                picture = pathProvider.journeyPath(journey.picture),
                title = journey.title,
                result = 0,
                state = JourneyState.NONE,
                occurrence = occurrence ?: 0
            )
        }
    }

    override suspend fun flush() {
        val lastUpdate = DateParser.parse2(preferences.lastUpdateJourneyTimeStamp)

        val journey = journeyDataSource.getJourneyFromAssets()

        val updateDate = DateParser.parse2(journey.updatedAt)

        // Copies when no stored timestamp parses, or when the stored one is earlier than the
        // asset's. For example, a stored date equal to the asset date skips the copy.
        val needToCopy = (lastUpdate == null || lastUpdate.before(updateDate)).also {
            Timber.tag("govno").d("copy journeys $it")
        }

        if (needToCopy) {
            saveData(journey, cleanFiles = false)
            // Asset images are copied only together with the asset data, so the database and the
            // journey image folder change as a pair.
            context.safeCopyFromAssets("images/journey", pathProvider.getJourneyDir())
        }

        // The remote fetch runs after the asset step. A failed fetch or save is logged and not
        // rethrown, so flush still returns normally with whatever the assets provided.
        try {
            journeyDataSource.fetchJourney().also {
                try {
                    saveData(it, true)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        Timber.tag("govno").d("journey load complete")
    }

    override suspend fun findByName(journeyId: String): List<IdiomItem> {
        return journeyDao.getIdiomsByJourneyId(journeyId)
            .map {
                val tags = exerciseDao.getTags(it.idiom.id) ?: emptyList()
                it.toIdiomFromJourneyRecord(tags)
            }
    }

    override suspend fun getAllRecords(): List<JourneyItem> {
        // Sorts by journey order in ascending order before the results are indexed, so the state
        // rules below follow that order.
        val journeys = journeyDao.getAllProgress().run {
            sortedWith(IdiomDateComparator<JourneyEntity>())
        }
        return journeys.map {
            journey -> journey to journeyDao.getIdiomsByJourneyId(journey.journey.id)
        }
            .map { (journey, it) ->
                JourneyItem(
                    id = journey.journey.id,
                    color = journey.journey.color,
                    order = journey.journey.order,
                    picture = pathProvider.journeyPath(journey.journey.picture),
                    title = journey.journey.title,
                    result = percent(if (it.isNotEmpty()) {
                        // Gives the average learningRate over the journey's idioms. A journey with
                        // no idioms gets 0 and avoids a division by zero.
                        it.map { r -> r.toIdiomFromJourneyRecord() }.sumOf { r -> r.learningRate } /
                                it.size
                    } else 0, 4),
                    state = JourneyState.NONE,
                    occurrence = journey.occurrence ?: 0
                )
            }.run {
                // Gives -1 when no journey has progress.
                val passedIndex = indexOfLast { it.result != 0 }

                // Journeys up to the last one with progress are passed, those after the next one are locked
                mapIndexed { index, item ->
                    when {
                        // For results [50, 0, 20, 0, 0] with onboarding done, passedIndex is 2.
                        // Indexes 0 to 2 become PASSED, index 3 stays NONE and index 4 is LOCKED.
                        // With no progress, only index 0 stays open. Before onboarding, every
                        // index from 1 on is locked, whatever its progress.
                        index >= 1 && !preferences.isOnboarded -> item.copy(state = JourneyState.LOCKED)
                        index <= passedIndex -> item.copy(state = JourneyState.PASSED)
                        index > passedIndex + 1 -> item.copy(state = JourneyState.LOCKED)
                        else -> item
                    }
                }
            }
    }

    // Orders journeys by their position
    class IdiomDateComparator<T> : Comparator<T> {
        /**
         * Casts both arguments to JourneyEntity, so it only works on lists of that type.
         */
        override fun compare(o1: T, o2: T): Int {
            return (o1 as JourneyEntity).journey.order.compareTo(
                (o2 as JourneyEntity).journey.order
            )
        }
    }

    override suspend fun findFirstByKey(key: String): IdiomItem {
        val tags = exerciseDao.getTags(key) ?: emptyList()
        return journeyDao.getContentById(key).let {
        it.toIdiomFromJourneyRecord(tags)
    }
    }

    /**
     * Does not delete anything. It adds one to the stored occurrence count, starting from a new
     * record with 0 when none exists, so the first call stores 1.
     */
    override suspend fun deleteByKey(key: String) {
        journeyDao.getProgress(key).run {
            (this ?: JourneyOccurrence(
                id = key,
                occurrence = 0
            )).run {
                journeyDao.updateProgress(
                    copy(occurrence = occurrence + 1)
                )
            }
        }

    }
}
