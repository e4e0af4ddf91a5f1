package mechanics

import app.courses.model.ExerciseType

/** The kinds of mechanic pages; the pager shows each with its own fragment. */
enum class MechanicType {
    MECH_LISTENING,
    MECH_TRUE_FALSE,
    MECH_MULTI_CHOICE,
    MECH_PUZZLE,
    MECH_MATCH,
    MECH_INSERT;

    companion object {
        /** The page every idiom starts with: listen and learn. */
        val Basic = MECH_LISTENING

        /**
         * Pages added to an idiom's own exercises. They need no exercise data of the idiom, so
         * every idiom can get them.
         */
        val Extra = MECH_MULTI_CHOICE
        val Bonus = MECH_LISTENING

        /** The pages a revision adds to an idiom's own exercises. */
        val First = MECH_MULTI_CHOICE
        val Second = MECH_LISTENING

        /** The page of an idiom's exercise of the given type. */
        fun fromType(type: ExerciseType): MechanicType = when (type) {
            ExerciseType.QUIZ -> MECH_MULTI_CHOICE
            ExerciseType.TRUE_FALSE -> MECH_TRUE_FALSE
            ExerciseType.PUZZLE -> MECH_PUZZLE
            ExerciseType.CHOOSE_WORD_OR -> MECH_INSERT
            ExerciseType.CHOOSE_WORD_VARIANTS -> MECH_MATCH
        }

        /** The same as fromType. */
        fun from(type: ExerciseType): MechanicType = fromType(type)

        /** The pages a final test draws from; each one judges an answer and needs no exercise data. */
        fun finalTestTypes(): List<MechanicType> = listOf(MECH_MULTI_CHOICE)
    }
}
