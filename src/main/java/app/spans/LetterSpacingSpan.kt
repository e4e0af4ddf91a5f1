/*
 * Sets letter spacing, in ems as Paint uses it, when measuring and when drawing, and replaces any
 * spacing already set.
 */
package app.spans

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class LetterSpacingSpan(private val spacing: Float) : MetricAffectingSpan() {

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.letterSpacing = spacing
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.letterSpacing = spacing
    }
}
