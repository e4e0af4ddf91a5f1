package constants

/** Ids of the mechanic page kinds, one per MechanicType. */
object MechanicIds {
    const val LISTENING = 0
    const val TRUE_FALSE = 1
    const val QUIZ = 2
    const val PUZZLE = 3
    const val MATCH = 4
    const val INSERT = 5
}
