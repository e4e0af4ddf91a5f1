/*
 * Forces each line's font metrics to a fixed pixel height while keeping the split between descent
 * and ascent.
 */
package app.spans

import android.graphics.Paint
import android.text.style.LineHeightSpan

class FixedLineHeightSpan(private val height: Int) : LineHeightSpan {

    override fun chooseHeight(text: CharSequence,
                              start: Int,
                              end: Int,
                              spanstartv: Int,
                              v: Int,
                              fm: Paint.FontMetricsInt) {
        val descent = fm.descent
        val ascent = fm.ascent

        val originalHeight = descent - ascent
        // Leaves degenerate metrics untouched, which avoids dividing by zero.
        if (originalHeight <= 0) {
            return
        }

        val ratio = height * 1.0f / originalHeight
        // For example, height 30 with ascent -16 and descent 4 gives ratio 1.5, descent 6 and
        // ascent -24; deriving ascent last makes the height exact.
        fm.descent = Math.ceil(descent * ratio.toDouble()).toInt()
        fm.ascent = fm.descent - height
    }
}
