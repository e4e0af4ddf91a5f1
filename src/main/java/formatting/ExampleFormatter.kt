package formatting

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

private const val OPEN_TAG = "<i>"
private const val CLOSE_TAG = "</i>"

/** The part of an example up to its closing "</i>" tag (the whole example when it has none). */
fun start(example: String): String = example.substringBefore(CLOSE_TAG)

/** The part of an example after its closing "</i>" tag (empty when it has none). */
fun end(example: String): String = example.substringAfter(CLOSE_TAG, "")

/** Shows an example with its `<i>…</i>` part (the idiom) emphasized and the tags removed. */
object ExampleFormatter {
    fun format(context: Context, start: String, end: String): CharSequence {
        val plain = start.substringBefore(OPEN_TAG)
        val highlighted = start.substringAfter(OPEN_TAG, "")
        val builder = SpannableStringBuilder(plain)
        val from = builder.length
        builder.append(highlighted)
        if (highlighted.isNotEmpty()) {
            builder.setSpan(StyleSpan(Typeface.BOLD), from, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        builder.append(end)
        return builder
    }
}
