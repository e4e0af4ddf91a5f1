/*
 * One answer option for an exercise, flagged as correct or not.
 */
package app.courses.model

data class ExerciseVariant(val variant:String, val correct:Boolean)
