/*
 * Supplies rows where each row is one inner list of journeys, and each position's list goes to a
 * holder with the shared click callback.
 */
package com.jalnenex.idioms.journey_main.presentation.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.screen.binding.ContainerBinding
import app.courses.model.JourneyItem

class JourneyListAdapter(
    private val onItemClick: (JourneyItem) -> Unit
) : RecyclerView.Adapter<JourneyItemViewHolder>() {

    /**
     * The outer list holds rows and each inner list holds the cells of one row, so an empty list
     * gives zero rows.
     */
    private var items: List<List<JourneyItem>> = emptyList()

    override fun onBindViewHolder(holder: JourneyItemViewHolder, position: Int) {
        holder.bindItems(items[position], onItemClick)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): JourneyItemViewHolder {
        val binding = ContainerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return JourneyItemViewHolder(binding)
    }

    /**
     * This only replaces the reference and sends no notify call, so visible rows change only on a
     * later notify or layout pass.
     */
    fun setItems(items: List<List<JourneyItem>>) {
        this.items = items
    }

    override fun getItemCount(): Int = items.size
}
