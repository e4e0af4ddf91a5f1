package words

import status.WordStatus

/** A word of an insert question, or an answer option, with its state. */
data class WordState(val text: String, val status: WordStatus) {
    // The screens read the same fields under these names too.
    val state: WordStatus get() = status
    val result: WordStatus get() = status
    fun hintType(): WordStatus = status
    fun text(): String = text
}
