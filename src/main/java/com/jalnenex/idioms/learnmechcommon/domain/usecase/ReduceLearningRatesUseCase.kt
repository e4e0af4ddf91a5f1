/*
 * Lowers idiom learning rates in both the task and sync tables according to how long each idiom
 * has gone without review. execute reads every row from each table and passes each row through
 * applyReview with one shared timestamp. It then writes each whole list back with insertAll,
 * including rows that did not change.
 */
package com.jalnenex.idioms.learnmechcommon.domain.usecase

import app.courses.model.IdiomLearningRate
import com.jalnenex.idioms.common.domain.usecase.UseCase
import storage.dao.SyncDao
import storage.dao.TaskDao
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.max
import javax.inject.Inject

class ReduceLearningRatesUseCase @Inject constructor(
    private val idiomRepository: TaskDao,
    private val journeyRepository: SyncDao
) : UseCase<Unit, Unit>() {

    enum class ReviewInterval(val days: Int, val level: Int) {
        ONE(1, 1),
        TWO(3, 2),
        THREE(7, 3),
        FOUR(30, 4),
        NONE(-1, -1);

        companion object {
            /**
             * Levels with no matching entry, such as 0 or 5, map to NONE, and applyReview leaves
             * those rows unchanged.
             */
            fun fromLevel(level: Int): ReviewInterval = values().find { it.level == level } ?: NONE
        }
    }

    override suspend fun execute(params: Unit) {

        val idiomsList = idiomRepository.getAllEvents()
        val studyGuideList = journeyRepository.getAllEvents()
        val current = Date().time

        val idioms = idiomsList.map<IdiomLearningRate, IdiomLearningRate> { applyReview({ rate -> ReviewInterval.fromLevel(rate.repeatCount) }, it, current) }
        val studyGuide = studyGuideList.map<IdiomLearningRate, IdiomLearningRate> { applyReview({ rate -> ReviewInterval.fromLevel(rate.repeatCount) }, it, current) }
        idiomRepository.insertAll(idioms)
        journeyRepository.insertAll(studyGuide)
    }

    // Lowers the rate by one for every full review interval passed since the last repeat.
    private fun applyReview(mapper: (IdiomLearningRate) -> ReviewInterval, idiom: IdiomLearningRate, current: Long): IdiomLearningRate {
        val interval = mapper(idiom)
        val lastTime = idiom.lastRepeatTimeStamp
        val millisDiff = current - lastTime.time
        // If the last repeat time is later than now, the rate is left as it is.
        if (millisDiff < 0) return idiom
        val mills = millisDiff
        val daysDiff = TimeUnit.MILLISECONDS.toDays(mills)
        // Example: repeatCount 2 gives TWO (3 days). Seven days since the last repeat gives 7 / 3
        // = 2, so a rate of 5 becomes 3.
        val ratePenalty = daysDiff.toInt() / interval.days
        return if (interval == ReviewInterval.NONE || daysDiff < interval.days) {
            idiom
        } else {
            val idiomRate = max(1, idiom.idiomRate - ratePenalty)
            // Moving the timestamp to now makes the next run count from this moment, so the same
            // elapsed days are not charged twice. The rate never drops below 1.
            idiom.copy(idiomRate = idiomRate, lastRepeatTimeStamp = Date(current))
        }
    }
}
