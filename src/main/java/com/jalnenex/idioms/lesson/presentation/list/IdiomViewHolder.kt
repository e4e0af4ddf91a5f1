/*
 * Fills one idiom row with a progress bar and percent label from the learning rate, the
 * capitalized idiom, and a favorite toggle that reports to the LessonListListener.
 */
package com.jalnenex.idioms.lesson.presentation.list

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import app.courses.model.IdiomItem
import extensions.capitalizeFirst
import com.jalnenex.idioms.lesson.databinding.IdiomItemBinding

class IdiomViewHolder(
    private val binding: IdiomItemBinding,
    private val idiomListener: LessonListListener
) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(item: IdiomItem) {
        val rate = item.learningRate

        // Treats 4 as full: rate 3 gives 300 / 4 = 75 and rate 2 gives 50. Integer division
        // truncates any remainder.
        val progressPercent = rate * 100 / 4

        binding.apply {
            progress.progress = progressPercent
            percent.text = "$progressPercent%"
            idiom.text = item.idiom.capitalizeFirst()
            // A recycled holder still holds the listener of its previous item
            favorite.setOnCheckedChangeListener(null)
            favorite.isChecked = item.isFavorite

            // This listener is attached only after isChecked is set, so binding fires no callback
            // and only a user toggle calls onItemClicked.
            favorite.setOnCheckedChangeListener { _, isChecked -> idiomListener.onItemClicked(item, isChecked) }
        }
    }

}
