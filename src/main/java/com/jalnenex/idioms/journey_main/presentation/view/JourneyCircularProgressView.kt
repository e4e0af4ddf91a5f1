/*
 * Draws a circular progress indicator: a background ring, a progress arc running clockwise from
 * the top over it, and a filled centre disc drawn last, which can be tinted by a colour filter.
 * Colours, stroke width and the filter come from resource providers. One Paint is reused for all
 * three shapes, so onDraw resets its style and filter on each pass. setProgress or bind store the
 * state and request a redraw.
 */
package com.jalnenex.idioms.journey_main.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import extensions.lazyNone
import com.jalnenex.idioms.R

class JourneyCircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttrs, defStyleRes) {

    /**
     * Each provider resolves its resource with the view's context when lazyNone asks it for the
     * value.
     */
    private val bgColorLazy = lazyNone(BgColorProvider(context))
    private val progressColorLazy = lazyNone(ProgressColorProvider(context))
    /**
     * The stroke width is copied in when the paint is built.
     */
    private val paintLazy = lazyNone {
        Paint(Paint.ANTI_ALIAS_FLAG).also { paint ->
            paint.style = Paint.Style.STROKE
            paint.strokeCap = Paint.Cap.ROUND
            paint.strokeWidth = strokeWidth
        }
    }
    private val strokeWidthLazy = lazyNone(StrokeWidthProvider(context))
    private val colorFilterLazy = lazyNone(ColorFilterProvider(context))

    private val colorFilter get() = colorFilterLazy.value
    private val paint get() = paintLazy.value
    private val progressBgColor get() = bgColorLazy.value
    private val progressColor get() = progressColorLazy.value
    private val strokeWidth get() = strokeWidthLazy.value

    private var progress = 0
    private var centerColor = 0
    private var useColorFilter = false

    init {
        // ViewGroups skip onDraw by default, so without this nothing here would be painted.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas?) {
        canvas ?: return
        // A previous pass left the paint in FILL.
        paint.style = Paint.Style.STROKE

        paint.color = progressBgColor
        // The ring and the arc share one circle: a width of 100 and a stroke of 8 give radius 42
        // and an arc box from 8 to 92.
        canvas.drawCircle(
            /* cx = */ width / 2f,
            /* cy = */ height / 2f,
            /* radius = */ width / 2f - strokeWidth,
            /* paint = */ paint
        )

        paint.color = progressColor
        // Progress 25 gives a 90 degree sweep, from the top (-90) to three o'clock; values are not
        // clamped.
        canvas.drawArc(
            /* left = */ strokeWidth,
            /* top = */ strokeWidth,
            /* right = */ width - strokeWidth,
            /* bottom = */ height - strokeWidth,
            /* startAngle = */ -90f,
            /* sweepAngle = */ 360 * progress / 100f,
            /* useCenter = */ false,
            /* paint = */ paint
        )
        paint.style = Paint.Style.FILL
        paint.colorFilter = if (useColorFilter) colorFilter else null
        paint.color = centerColor
        // A width of 100 with paddingStart and paddingTop of 12 gives radius 38.
        canvas.drawCircle(
            /* cx = */ width / 2f,
            /* cy = */ height / 2f,
            /* radius = */ (width - paddingStart - paddingTop) / 2f,
            /* paint = */ paint
        )
        // Cleared so the next pass's stroke draws are not tinted.
        paint.colorFilter = null
        super.onDraw(canvas)
    }

    /**
     * Only stores the values and invalidates; the new state shows on the next onDraw.
     */
    fun setProgress(progressValue: Int, centerColor: Int, useColorFilter: Boolean) {
        this.centerColor = centerColor
        this.progress = progressValue
        this.useColorFilter = useColorFilter
        invalidate()
    }

    /** The journey's progress (percent), its colour and whether it is drawn as locked. */
    fun bind(progressValue: Int, centerColor: Int, locked: Boolean) =
        setProgress(progressValue, centerColor, locked)

    private class BgColorProvider(private val context: Context) : () -> Int {
        override fun invoke(): Int {
            return ContextCompat.getColor(
                context,
                R.color.journey_progress_background
            )
        }
    }

    private class ProgressColorProvider(private val context: Context) : () -> Int {
        override fun invoke(): Int {
            return ContextCompat.getColor(
                context,
                R.color.journey_progress
            )
        }
    }

    private class StrokeWidthProvider(private val context: Context) : () -> Float {
        override fun invoke(): Float {
            return context.resources.getDimension(R.dimen.journey_progress_stroke_width)
        }
    }

    private class ColorFilterProvider(private val context: Context) : () -> PorterDuffColorFilter {
        override fun invoke(): PorterDuffColorFilter {
            return PorterDuffColorFilter(
                ContextCompat.getColor(context, R.color.journey_progress_filter),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }
}
