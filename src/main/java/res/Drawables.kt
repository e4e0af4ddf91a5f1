package res

import com.jalnenex.idioms.R

/** Drawables of the millionaire game: the screen background and the answer states. */
object Drawables {
    val gameBackground = R.drawable.game_background
    val answerDefault = R.drawable.answer_default
    val answerSelected = R.drawable.answer_selected
    val answerWrong = R.drawable.answer_wrong
    val answerCorrect = R.drawable.answer_correct
}
