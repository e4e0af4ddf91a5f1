package puzzle

/** Stage of a puzzle page: placing words, ready to check, or the checked result. */
enum class GameState {
    GAME,
    CHECK,
    CORRECT,
    WRONG
}
