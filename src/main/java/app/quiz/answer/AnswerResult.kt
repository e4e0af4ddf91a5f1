package app.quiz.answer

/**
 * State of an answer option in the quiz mechanic: not chosen yet, chosen and correct, chosen and
 * wrong.
 */
enum class AnswerResult {
    IDLE,
    CORRECT,
    WRONG
}
