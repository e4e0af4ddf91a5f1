/*
 * Moves the baseline by shift times the font ascent, the same way when measuring and when drawing.
 */
package app.spans

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

open class BaselineShiftSpan(private val shift: Float) : MetricAffectingSpan() {

    override fun updateMeasureState(textPaint: TextPaint) {
        // Ascent is negative, so shift 0.5 with ascent -20 adds -10 and raises the text; the value
        // is added to any shift already set.
        textPaint.baselineShift += Math.ceil((shift * textPaint.ascent()).toDouble()).toFloat().toInt()
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.baselineShift += Math.ceil((shift * textPaint.ascent()).toDouble()).toFloat().toInt()
    }
}
