/*
 * Draws one goal row, taking the text colour and the container's selected state from the goal's
 * flag. On a click it flips that flag on the object it was given before passing that object to the
 * callback.
 */
package com.jalnenex.idioms.onboarding.presentation.pager.goal.list

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalnenex.idioms.R
import com.jalnenex.idioms.onboarding.databinding.GoalItemBinding
import com.jalnenex.idioms.onboarding.model.Goal

internal class GoalItemViewHolder(private val binding: GoalItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: Goal, onItemClick: (Goal) -> Unit) {
        val color = if (item.selected) {
            R.color.goal_item_text_selected
        } else {
            R.color.goal_item_text_default
        }

        // The container's selected state is written only when it differs from the goal's flag.
        if (binding.goalItemContainer.isSelected != item.selected) {
            binding.goalItemContainer.isSelected = item.selected
        }

        binding.tvGoalItemTitle.apply {
            setTextColor(ContextCompat.getColor(itemView.context, color))
            text = itemView.context.getString(item.title)
        }
        binding.tvGoalItemCount.apply {
            setTextColor(ContextCompat.getColor(itemView.context, color))
            text = itemView.context.getString(R.string.goal_item_count, item.count)
        }

        // The toggle changes the passed goal. GoalAdapter passes a copy, so its stored list stays
        // unchanged until the adapter applies the change itself.
        itemView.setOnClickListener {
            item.selected = !item.selected
            onItemClick(item)
        }
        itemView.parent?.requestLayout()
    }
}
