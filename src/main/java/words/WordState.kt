package words

import status.WordStatus

/** A word of an insert question, or an answer option, with its state. */
data class WordState(val text: String, val status: WordStatus)
