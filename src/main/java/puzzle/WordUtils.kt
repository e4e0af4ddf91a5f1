package puzzle

/** Tells the words of a puzzle question from its fixed parts and compares them loosely. */
object WordUtils {
    private val punctuation = Regex("[!,.]")

    /** A token the user must place: not a bracketed (given) group and not bare punctuation. */
    fun isWord(token: String): Boolean =
        !(token.startsWith("[") && token.endsWith("]")) && normalize(token).isNotEmpty()

    /** The token without brackets and punctuation (answers are compared ignoring case). */
    fun normalize(token: String): String =
        token.removePrefix("[").removeSuffix("]").replace(punctuation, "").trim()
}
