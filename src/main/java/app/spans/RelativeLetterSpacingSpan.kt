package app.spans

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class RelativeLetterSpacingSpan(private val spacing: Float) : MetricAffectingSpan() {

    override fun updateMeasureState(textPaint: TextPaint) = applyRelativeSpacing(textPaint)

    override fun updateDrawState(textPaint: TextPaint) = applyRelativeSpacing(textPaint)

    // Converts the absolute spacing into ems of the current scaled text size
    private fun applyRelativeSpacing(paint: TextPaint) = with(paint) {
        val w = textSize * textScaleX
        // A zero size or scale would divide by zero, so the spacing is left unchanged.
        if (w != 0f) {
            // Spacing 2 at size 20 and scale 1 gives 0.1 em.
            letterSpacing = spacing / w
        }
    }
}
