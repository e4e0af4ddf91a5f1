/*
 * Immutable idiom record that links the idiom to its lesson and journey by id and carries speech
 * URLs, exercises and its own learning rate.
 */
package app.courses.model

import java.util.Date

data class IdiomItem (
        val id:String,
        val lessonId:String,
        val journeyId:String,
        val idiom:String,
        val meaning:String,
        val example:String,
        val isFavorite:Boolean,
        val pictureUrl:String,
        val learningRate:Int,
        val exercise:List<ExerciseItem>,
        val idiomSpeechUrl: String,
        val exampleSpeechUrl:String,
        val lastLearnTimeStamp: Date
)
