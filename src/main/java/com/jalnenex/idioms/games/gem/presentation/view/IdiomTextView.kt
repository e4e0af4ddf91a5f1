/*
 * Shows an idiom with one word masked by underscores and reports where that word sits on screen.
 * showIdiom stores the text and the word, then resets revealed, whose setter redraws the text.
 * hiddenStart locates the word for both the mask and the bounds, so the two always agree on its
 * position.
 */
package com.jalnenex.idioms.games.gem.presentation.view

import android.content.Context
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows an idiom whose missing word stays masked (one underscore per letter) until [revealed] is
 * set; [hiddenGlobalRect] is where the missing word stands on screen.
 */
class IdiomTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var idiom: CharSequence = ""
    private var hiddenWord: String = ""

    /**
     * The initializer sets the field without calling this setter, so nothing renders until
     * showIdiom runs or revealed is assigned. Every later assignment rebuilds the text, even one
     * that sets the same value.
     */
    var revealed: Boolean = false
        set(value) {
            field = value
            render()
        }

    fun showIdiom(text: CharSequence, hiddenWord: String) {
        this.idiom = text
        this.hiddenWord = hiddenWord
        // Assigned last, so the setter's render sees the new text and word.
        revealed = false
    }

    /**
     * Finds only the first occurrence: for the idiom "break the ice" with hidden word "ice", it
     * gives 10. An empty word returns -1, because indexOf would otherwise match an empty string at
     * 0.
     */
    private fun hiddenStart(): Int = if (hiddenWord.isEmpty()) -1 else idiom.indexOf(hiddenWord)

    private fun render() {
        val start = hiddenStart()
        // When the word is absent (start -1), the idiom shows unmasked. In the example, characters
        // 10 to 13 become "___".
        text = if (revealed || start < 0) {
            idiom
        } else {
            // The mask keeps the word's spans, so it shows in the word's colour.
            SpannableStringBuilder(idiom).replace(start, start + hiddenWord.length, "_".repeat(hiddenWord.length))
        }
    }

    val hiddenGlobalRect: Rect
        get() {
            val rect = Rect()
            getGlobalVisibleRect(rect)
            // Before the first layout pass there is no Layout, so the whole visible rect of the
            // view is returned; the same happens when the word is absent.
            val layout = layout ?: return rect
            val start = hiddenStart()
            if (start < 0) return rect
            val line = layout.getLineForOffset(start)
            val left = layout.getPrimaryHorizontal(start).toInt() + totalPaddingLeft
            val right = layout.getPrimaryHorizontal(start + hiddenWord.length).toInt() + totalPaddingLeft
            // Top and bottom come from the line of the word's first letter only.
            val top = layout.getLineTop(line) + totalPaddingTop
            val bottom = layout.getLineBottom(line) + totalPaddingTop
            // The offsets are relative to the view, so they are shifted by the visible rect's
            // origin. maxOf keeps the box at least one pixel wide when right does not exceed left.
            return Rect(rect.left + left, rect.top + top, rect.left + maxOf(right, left + 1), rect.top + bottom)
        }
}
