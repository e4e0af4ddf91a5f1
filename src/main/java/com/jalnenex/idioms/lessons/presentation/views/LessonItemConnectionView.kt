/*
 * Draws one node of a vertical lesson connector: line segments above and/or below the centre,
 * chosen by positionType, an outlined circle, a filled dot and a progress highlight that fills
 * downward. Each onDraw renders the lines, circle and highlight into a fresh bitmap, then paints
 * the dot on top. highlight configures progressAnimator from the container's ProgressAnimationType
 * and runs it in the view's own coroutine scope, reporting to LessonViewCallbacks. Each animator
 * update stores progress and invalidates the view, and onDetachedFromWindow cancels the running
 * coroutines.
 */
package com.jalnenex.idioms.lessons.presentation.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.jalnenex.idioms.R
import com.jalnenex.idioms.common.utils.addUpdateAction
import com.jalnenex.idioms.common.utils.awaitAnimation
import com.jalnenex.idioms.lessons.presentation.list.AnimationController.AnimationContainer
import com.jalnenex.idioms.lessons.presentation.list.AnimationController.ProgressAnimationType
import extensions.lazyNone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class LessonItemConnectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyle, defStyleRes), CoroutineScope {

    /**
     * The setter invalidates, so assigning a new position redraws the node.
     */
    var positionType: PositionType = PositionType.MIDDLE
        set(value) {
            field = value
            invalidate()
        }

    @ColorInt
    private var strokeColor = 0

    @ColorInt
    private var fillColor = 0
    private var progress = 0f
    private var strokeWidth = 0f
    private var startY = 0f
    private var endY = 0f
    private var margin = 0f
    /**
     * With SRC_IN the highlight only colours pixels the bitmap already holds, so it tints the
     * lines and circle and leaves the transparent background empty.
     */
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

    private val defaultColor by lazyNone { ContextCompat.getColor(context, R.color.lesson_connection_default) }

    private val progressAnimator = ValueAnimator.ofFloat(0f, 1f)

    /**
     * Lazy, so strokeColor and strokeWidth read in init are in place before the paint is built on
     * first draw.
     */
    private val strokePaint: Paint by lazyNone {
        Paint().apply {
            strokeWidth = this@LessonItemConnectionView.strokeWidth
            color = strokeColor
            flags = Paint.ANTI_ALIAS_FLAG
            style = Paint.Style.STROKE
        }
    }
    private val solidPaint: Paint by lazyNone {
        Paint().apply {
            strokeWidth = this@LessonItemConnectionView.strokeWidth
            color = defaultColor
            flags = Paint.ANTI_ALIAS_FLAG
            style = Paint.Style.FILL_AND_STROKE
        }
    }

    private val highlightPaint: Paint by lazyNone {
        Paint().apply {
            // The stroke is as wide as the view, so the highlight line covers every drawn shape
            // and SRC_IN trims it to them; the width is read at first draw, after layout.
            strokeWidth = this@LessonItemConnectionView.width.toFloat()
            color = fillColor
            flags = Paint.ANTI_ALIAS_FLAG
            style = Paint.Style.FILL_AND_STROKE
            xfermode = this@LessonItemConnectionView.xfermode
        }
    }

    /**
     * SupervisorJob keeps one failing child from cancelling its sibling or the scope, and Main
     * runs the callbacks on the UI thread.
     */
    private val coroutineJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = coroutineJob + Dispatchers.Main

    private var state: ProgressAnimationType = ProgressAnimationType.NoAnimation

    enum class PositionType {
        TOP, MIDDLE, BOTTOM
    }

    init {
        setSaveEnabled(true)
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.LessonItemConnectionView,
            0, 0
        ).apply {
            try {
                strokeColor = getColor(R.styleable.LessonItemConnectionView_strokeColor, defaultColor)
                fillColor = getColor(R.styleable.LessonItemConnectionView_fillColor, defaultColor)
                strokeWidth = getDimension(R.styleable.LessonItemConnectionView_strokeWidth, 0f)
                margin = getDimension(R.styleable.LessonItemConnectionView_margin, 0f)
                // The attribute is an ordinal into PositionType; when it is absent, 1 selects
                // MIDDLE.
                positionType = PositionType.values()[getInt(R.styleable.LessonItemConnectionView_positionType, 1)]
            } finally {
                // Recycled in finally, so the TypedArray is returned even if reading an attribute
                // throws.
                recycle()
            }
        }
    }

    fun cancelAnimations() {
        // Only the children are cancelled, so later launch calls from highlight still start.
        coroutineJob.cancelChildren()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops pending onRetry and onStart callbacks from firing for a detached view.
        cancelAnimations()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) return
        canvas.drawBitmap(createBitmap(), 0f, 0f, strokePaint)
        // The dot is drawn after the bitmap, so it sits on top and is never tinted by the
        // highlight.
        drawDot(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is margin plus horizontal padding plus two strokes; margin 20, no padding and
        // stroke 4 give 28 px. Height is whatever the spec offers.
        setMeasuredDimension(margin.toInt() + paddingStart + paddingEnd + (strokeWidth * 2).toInt(), MeasureSpec.getSize(heightMeasureSpec))
    }

    private fun createBitmap(): Bitmap {
        // A fresh transparent ARGB_8888 bitmap supplies the alpha that SRC_IN needs to confine the
        // highlight.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // TOP draws only the lower half of the line, BOTTOM only the upper half, MIDDLE both.
        when (positionType) {
            PositionType.TOP -> drawBottomLine(canvas)
            PositionType.MIDDLE -> {
                drawTopLine(canvas)
                drawBottomLine(canvas)
            }
            PositionType.BOTTOM -> drawTopLine(canvas)
        }
        drawOutlineCircle(canvas)
        drawHighlight(canvas, startY, endY)
        return bitmap
    }

    private fun drawBottomLine(canvas: Canvas) {
        canvas.drawLine(
            /* startX = */ width / 2f,
            /* startY = */ height / 2f,
            /* stopX = */ width / 2f,
            /* stopY = */ height.toFloat(),
            /* paint = */ strokePaint
        )
    }

    private fun drawDot(canvas: Canvas) {
        // Radius width/2 − 1.5·stroke plus half the stroke from FILL_AND_STROKE reaches width/2 −
        // stroke, the ring's inner edge; width 28 and stroke 4 give 8 + 2 = 10.
        canvas.drawCircle(
            /* centerX = */ width / 2f,
            /* centerY = */ height / 2f,
            /* radius = */ (width / 2f) - ((strokeWidth * 3) / 2f),
            /* paint = */ solidPaint
        )
    }

    private fun drawHighlight(
        canvas: Canvas,
        startY: Float,
        endY: Float
    ) {
        // The line ends at height × progress; progress 0.5 on a 200 px view stops at y = 100.
        canvas.drawLine(
            /* startX = */ width / 2f,
            /* startY = */ startY,
            /* stopX = */ width / 2f,
            /* stopY = */ height * progress,
            /* paint = */ highlightPaint
        )
    }

    private fun drawOutlineCircle(canvas: Canvas) {
        // Radius width/2 − stroke/2 puts the stroke's outer edge exactly on the view's side.
        canvas.drawCircle(
            /* centerX = */ width / 2f,
            /* centerY = */ height / 2f,
            /* radius = */ (width / 2f) - (strokeWidth / 2f),
            /* paint = */ strokePaint
        )
    }

    private fun drawTopLine(canvas: Canvas) {
        canvas.drawLine(
            /* startX = */ width / 2f,
            /* startY = */ 0f,
            /* stopX = */ width / 2f,
            /* stopY = */ height / 2f,
            /* paint = */ strokePaint
        )
    }

    /**
     * top and bottom frame the circle area. With height 200, margin 20 and stroke 4, top = (200 −
     * 20 − 16)/2 = 82 and bottom = 118. For a TOP node the animator runs from 0.41 to 1.0 over 590
     * ms.
     */
    private fun setupAnimationParams(progressType: ProgressAnimationType) {
        progressAnimator.apply {
            interpolator = LinearInterpolator()
            addUpdateAction<Float> {
                progress = it
                invalidate()
            }
        }

        val isPartTopAnimation = progressType is ProgressAnimationType.PartTopAnimation
        val isPartBottomAnimation = progressType is ProgressAnimationType.PartBottomAnimation
        val top = (height - margin - (strokeWidth * 4)) / 2f
        val bottom = height.toFloat() - top

        val initialStartY = if (positionType == PositionType.TOP) top else 0f
        startY = initialStartY
        endY = when {
            // A part-top animation stops one stroke below the circle's lower bound.
            isPartTopAnimation -> bottom + strokeWidth
            positionType == PositionType.BOTTOM -> bottom
            else -> height.toFloat()
        }

        val langLineFraction = when {
            // A part-bottom animation begins its progress at the circle's lower bound instead of
            // at startY.
            isPartBottomAnimation -> bottom / height
            else -> startY / height
        }
        val fractionProgress = endY / height

        progressAnimator.setFloatValues(langLineFraction, fractionProgress)
        // duration scales with the share of the line still to be highlighted
        val animTime = if (progressType.animate)
            (1000L * ((fractionProgress - langLineFraction) / fractionProgress)).toLong()
        else 0L
        // When progressType.animate is false the duration is 0, so the highlight jumps straight to
        // its end.
        progressAnimator.duration = animTime
    }

    fun highlight(dataContainer: AnimationContainer, animationListener: LessonViewCallbacks) {
        val progressType = dataContainer.progressAnimationType
        state = progressType
        // NoAnimation leaves the drawing unchanged and reports onStart at once.
        if (progressType is ProgressAnimationType.NoAnimation) {
            animationListener.onStart()
            return
        }
        setupAnimationParams(progressType)

        // Runs concurrently with the animation and fires onRetry halfway through its duration.
        launch {
            val retryDelay = progressAnimator.duration / 2
            delay(retryDelay)
            animationListener.onRetry()
        }

        // onStop is reported before the animation starts, and onStart once awaitAnimation returns.
        launch {
            animationListener.onStop()
            progressAnimator.awaitAnimation(false)
            animationListener.onStart()
        }
    }
}
