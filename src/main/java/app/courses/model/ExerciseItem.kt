/*
 * Exercise record that pairs a type and a question with its answer variants.
 */
package app.courses.model

data class ExerciseItem(val type:ExerciseType,val question:String,val variants:List<ExerciseVariant>)
