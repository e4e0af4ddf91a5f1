/*
 * Applies a font feature settings string to the paint, the same way when measuring and when
 * drawing.
 */
package app.spans

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class FontFeatureSpan(private val fontFeatureSettings: String) : MetricAffectingSpan() {

    override fun updateMeasureState(textPaint: TextPaint) {
        // Replaces any settings already on the paint.
        textPaint.fontFeatureSettings = fontFeatureSettings
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.fontFeatureSettings = fontFeatureSettings
    }
}
