package variants

/** State of a puzzle word: NONE for fixed text, the others for words the user places. */
enum class VariantState {
    NONE,
    IDLE,
    SELECTED,
    CORRECT,
    WRONG
}
