/*
 * Swaps the paint's typeface for the given one during both measuring and drawing.
 */
package app.spans

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {

    override fun updateMeasureState(textPaint: TextPaint) = applyTypeface(textPaint)

    override fun updateDrawState(textPaint: TextPaint) = applyTypeface(textPaint)

    /**
     * Both callbacks go through this one helper, so measured and drawn text use the same typeface.
     */
    private fun applyTypeface(paint: Paint) {
        paint.typeface = typeface
    }
}
