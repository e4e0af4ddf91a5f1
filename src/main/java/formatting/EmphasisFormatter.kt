package formatting

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

private val emphasis = Regex("<i>(.*?)</i>")

/** The text with its `<i>`/`</i>` tags removed. */
fun String.stripEmphasis(): String = replace("<i>", "").replace("</i>", "")

/** Where the `<i>…</i>` parts of this text stand once its tags are removed. */
fun String.timesEmphasized(): List<IntRange> {
    var removed = 0
    return emphasis.findAll(this).map { match ->
        val content = match.groupValues[1]
        val from = match.range.first - removed
        removed += match.value.length - content.length
        from until from + content.length
    }.toList()
}

/** An exercise text ready to be split into words; its `<i>…</i>` tags are kept. */
fun String.format(): String = trim().replace(Regex("\\s+"), " ")

/** The text without tags, its first letter in lower case. */
fun String.formatUncapitalized(): String = stripEmphasis().trim().replaceFirstChar { it.lowercase() }

/** Shows a text with the given ranges in bold. */
object EmphasisFormatter {
    fun format(context: Context, text: String, ranges: List<IntRange>): CharSequence {
        val result = SpannableString(text)
        ranges.filter { !it.isEmpty() && it.last < text.length }.forEach {
            result.setSpan(StyleSpan(Typeface.BOLD), it.first, it.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return result
    }
}
