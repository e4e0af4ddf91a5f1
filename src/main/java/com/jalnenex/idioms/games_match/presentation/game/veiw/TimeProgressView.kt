/*
 * Draws a time bar over a background, its width set by a progress fraction. setProgress turns the
 * fraction into one rectangle shared by both bar drawables and requests a redraw. onSizeChanged
 * sizes the background and reruns setProgress, so a value set before layout, while width is still
 * 0, is recomputed once the real size is known.
 */
package com.jalnenex.idioms.games_match.presentation.game.veiw

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import kotlin.math.max

import resources.Drawables
import resources.Styleable

class TimeProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    private var progress = 0f
    private var clippedWidth = 0f
    private val bounds = Rect()
    private val fadeWidth: Float
    private val inset: Float

    private val startDrawableId: Int
    private val endDrawableId: Int
    private val backgroundDrawableId: Int

    private val startDrawable: Drawable?
    private val endDrawable: Drawable?
    private val backgroundDrawable: Drawable?

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, Styleable.timeProgressView, 0, 0)
        // The finally block recycles the typed array even if a read throws. Attributes left unset
        // fall back to 0 dimensions and the default drawables.
        try {
            fadeWidth = typedArray.getDimension(Styleable.timeProgressViewFadeWidth, 0f)
            inset = typedArray.getDimension(Styleable.timeProgressViewInset, 0f)
            startDrawableId = typedArray.getResourceId(Styleable.timeProgressViewStartDrawable, Drawables.timeProgress)
            endDrawableId = typedArray.getResourceId(Styleable.timeProgressViewEndDrawable, Drawables.timeProgress)
            backgroundDrawableId = typedArray.getResourceId(Styleable.timeProgressViewBackground, Drawables.timeProgressBackground)
        } finally {
            typedArray.recycle()
        }
        startDrawable = ContextCompat.getDrawable(context, startDrawableId)
        endDrawable = ContextCompat.getDrawable(context, endDrawableId)
        backgroundDrawable = ContextCompat.getDrawable(context, backgroundDrawableId)
    }

    /**
     * In the fade, the bottom mirrors computeTop around height / 2. With height 40, inset 10 and
     * fract 0.5, top is 15 and bottom is 25, while fract 1 gives the full inset-to-inset span.
     */
    private fun computeBottom(inFade: Boolean, fract: Float): Int {
        val res = if (!inFade) (height - inset)
        else height / 2f + ((height / 2f - inset) * fract)
        return res.toInt()
    }

    /**
     * In the fade, the left edge moves right by up to a third of fadeWidth and reaches inset at
     * fract 1. With inset 10, fadeWidth 60 and fract 0.5 it is 20.
     */
    private fun computeLeft(inFade: Boolean, fract: Float): Int {
        val res = if (!inFade) inset
        else inset + fadeWidth * (1f - fract) / 3f
        return res.toInt()
    }

    private fun computeTop(inFade: Boolean, fract: Float): Int {
        val res = if (!inFade) inset
        else height / 2f - ((height / 2f - inset) * fract)
        return res.toInt()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return
        backgroundDrawable?.draw(canvas)
        // Zero or negative progress shows only the background. Exactly 1f draws startDrawable and
        // any other positive value draws endDrawable, both within the bounds set by setProgress.
        if (progress <= 0) return
        if (progress == 1f) {
            startDrawable
        } else {
            endDrawable
        }?.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The background and the bar bounds both follow size changes.
        backgroundDrawable?.setBounds(0, 0, w, h)
        setProgress(progress)
    }

    fun setProgress(value: Float) {
        progress = value
        // Negative progress clamps to 0. The bar's right edge is this plus inset. With width 200,
        // inset 10 and progress 0.5 it is 90.
        clippedWidth = max(0f, ((width - 2 * inset) * progress / 1f))
        // While the bar is narrower than the fade width, it is shrunk vertically towards the centre
        val inFade = clippedWidth < fadeWidth
        // A fadeWidth of 0 never puts the bar in the fade, so the division below never divides by
        // zero.
        val fract =
            if (!inFade) 0f
            else clippedWidth / fadeWidth
        bounds.set(
            computeLeft(inFade, fract),
            computeTop(inFade, fract),
            (inset + clippedWidth).toInt(),
            computeBottom(inFade, fract)
        )
        startDrawable?.bounds = bounds
        endDrawable?.bounds = bounds
        invalidate()
    }
}
