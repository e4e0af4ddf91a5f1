/*
 * Lists the kinds of exercise and maps remote type names onto them.
 */
package app.courses.model

enum class ExerciseType {
    QUIZ,
    CHOOSE_WORD_VARIANTS,
    CHOOSE_WORD_OR,
    TRUE_FALSE,
    PUZZLE;

    companion object{
        /**
         * Matching is exact and case-sensitive, so an unknown name such as "Quiz" throws
         * IllegalArgumentException instead of falling back to a default.
         */
        fun fromRemoteName(remoteName: String): ExerciseType =
            when (remoteName){
                "quiz"->QUIZ
                "puzzle"->PUZZLE
                "true_false"->TRUE_FALSE
                "choose_word_or"->CHOOSE_WORD_OR
                "choose_word_variants"->CHOOSE_WORD_VARIANTS
                else->throw IllegalArgumentException("Wrong exercise type")
            }
    }
}
