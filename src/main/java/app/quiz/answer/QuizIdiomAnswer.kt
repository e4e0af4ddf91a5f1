/*
 * Immutable value holding an answer's meaning text and whether that answer is correct.
 */
package app.quiz.answer

data class QuizIdiomAnswer(val meaning: String, val correct: Boolean)
