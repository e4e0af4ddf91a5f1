/*
 * Learning progress for one idiom, keyed by idiom id, with a repeat count and first and last
 * timestamps.
 */
package app.courses.model

import java.util.Date

data class IdiomLearningRate(
        val idiomId:String,
        val idiomRate:Int,
        val repeatCount:Int,
        val firstLearnTimeStamp:Date,
        val lastRepeatTimeStamp: Date
)
