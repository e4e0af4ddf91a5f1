/*
 * A ConstraintLayout that inflates the three-star rating layout into itself and marks leading
 * stars as selected to show a rating.
 */
package com.jalnenex.idioms.lesson.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalnenex.idioms.lesson.databinding.LessonRatingBinding

class LessonRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: LessonRatingBinding = LessonRatingBinding.inflate(LayoutInflater.from(context), this)

    init {
        clipToPadding = false
    }

    fun setRating(rating: Int) {
        // Rating 2 selects star1 and star2, and any value above 3 selects all three. A negative
        // value makes take throw.
        binding.apply {
            (listOf(star1, star2, star3).take(rating)).forEach { view -> view.isSelected = true }
        }
    }

}
