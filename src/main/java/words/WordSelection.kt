package words

/** An answer option of an insert question and whether it is the right one. */
data class WordSelection(val word: WordState, val correct: Boolean) {
    /** The option's word, under the name the screens read. */
    val option: WordState get() = word
}
