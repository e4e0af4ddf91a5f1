/*
 * Shows goals as a single-choice list. Each row gets a copy of its goal, and when the row reports
 * a toggled copy the adapter forwards it to the GoalPageInjector. It then clears every stored
 * flag, sets the new flag on the goal with the same id, and redraws all rows.
 */
package com.jalnenex.idioms.onboarding.presentation.pager.goal.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalnenex.idioms.onboarding.databinding.GoalItemBinding
import com.jalnenex.idioms.onboarding.model.Goal
import com.jalnenex.idioms.onboarding.presentation.pager.goal.GoalPageInjector

internal class GoalAdapter(private val goalSelectChangeListener: GoalPageInjector) : RecyclerView.Adapter<GoalItemViewHolder>() {

    /**
     * setItems replaces this list as a whole, and the click callback changes these goals' selected
     * flags in place.
     */
    private var items: List<Goal> = emptyList()

    override fun onBindViewHolder(holder: GoalItemViewHolder, position: Int) {
        // The holder toggles a copy, so the stored item still holds the previous state here
        holder.bind(items[position].copy(), { item ->
            if (items[position].selected == item.selected) {
                return@bind
            }
            goalSelectChangeListener.inject(item)
            // Example: with A selected, tapping B turns copy B true, all flags are cleared, and B
            // is set true. Tapping the selected A turns copy A false, so after clearing nothing is
            // selected.
            items.forEach {
                it.selected = false
            }
            items.first {
                it.id == item.id
            }.also {
                it.selected = item.selected
            }
            notifyDataSetChanged()
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoalItemViewHolder {
        val binding = GoalItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GoalItemViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    fun setItems(items: List<Goal>) {
        this.items = items
        notifyDataSetChanged()
    }
}
