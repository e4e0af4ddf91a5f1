/*
 * Pairs an idiom answer with its AnswerResult, which defaults to IDLE when none is given.
 */
package app.quiz.answer

data class QuizIdiomAnswerState(val idiomAnswer: QuizIdiomAnswer, val type: AnswerResult = AnswerResult.IDLE)
