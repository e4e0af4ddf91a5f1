/*
 * Replaces a text range with a rounded background in one color and the text drawn over it in
 * another. getSize reports the padded width so layout reserves that space, and draw measures the
 * text the same way to fill it.
 */
package app.ui.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

class RoundedBackgroundSpan(
    private val backgroundColor: Int,
    private val textColor: Int,
    private val horizontalPadding: Float
) : ReplacementSpan() {
    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        val desiredWidth = paint.measureText(text, start, end)
        // Half a padding goes on each side: 40px of text with padding 8 gives 48, and toInt then
        // truncates any fraction.
        val width = desiredWidth + horizontalPadding / 2 + horizontalPadding / 2
        return width.toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // Background spans x to x + text width + horizontalPadding, corner radius is
        // horizontalPadding, and text starts half a padding in.
        val desiredWidth = paint.measureText(text, start, end)
        val backgroundRect = RectF(
            x,
            top.toFloat(),
            x + desiredWidth + horizontalPadding,
            bottom.toFloat()
        )
        paint.color = backgroundColor
        // The background is drawn before the text, so the text paints on top of it.
        canvas.drawRoundRect(backgroundRect, horizontalPadding, horizontalPadding, paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x + horizontalPadding / 2, y.toFloat(), paint)
    }
}
