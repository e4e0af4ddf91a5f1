package extensions

import java.util.Locale

fun String.Companion.emptyString(): String = ""

fun String.Companion.empty(): String = ""

val String.Companion.EMPTY: String
    get() = ""

/** Separates an answer's letter from its text, as in "A. text". */
fun String.Companion.delimiter(): String = ". "

fun String.Companion.blankString(): String = " "

/**
 * An empty string throws StringIndexOutOfBoundsException. Only the first character changes, and it
 * uses the default locale.
 */
fun String.capitalizeFirst(): String =
    "${this.substring(0, 1).uppercase(Locale.getDefault())}${this.substring(1)}"
