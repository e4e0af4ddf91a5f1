/*
 * Adds a horizontal skew to the paint when measuring and drawing; it adds to any skew already set,
 * so nested spans combine.
 */
package app.spans

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

open class TextSkewSpan(private val skew: Float) : MetricAffectingSpan() {

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.textSkewX += skew
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.textSkewX += skew
    }
}
