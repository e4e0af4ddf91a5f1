package status

/** State of a word of an insert question: NONE for plain text, the others for the answer word. */
enum class WordStatus {
    NONE,
    IDLE,
    SELECTED,
    CORRECT,
    WRONG
}
