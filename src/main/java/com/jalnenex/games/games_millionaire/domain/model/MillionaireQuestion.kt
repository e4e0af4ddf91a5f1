package com.jalnenex.games.games_millionaire.domain.model

/** One millionaire question: an idiom's meaning and four idiom options, one of them correct. */
data class MillionaireQuestion(
    val idiomId: String,
    val meaning: String,
    val options: List<MillionaireOption>,
) {
    // The names the question screen reads them by.
    val text: String get() = meaning
    val answers: List<MillionaireOption> get() = options
}

/** An answer option: its label ("A. ..."), whether it is the right one, and how it is shown. */
data class MillionaireOption(
    val text: String,
    val isCorrect: Boolean,
    val state: OptionState = OptionState.DEFAULT,
)

enum class OptionState {
    DEFAULT,
    SELECTED,
    WRONG,
    CORRECT
}
