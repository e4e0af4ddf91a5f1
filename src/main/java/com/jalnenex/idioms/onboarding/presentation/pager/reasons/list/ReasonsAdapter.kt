/*
 * Lists reasons and redraws every row after any tap. Unlike GoalAdapter, it hands the stored
 * reason itself to the holder. The checked flag is therefore already flipped inside items when the
 * listener receives it, and several reasons can be checked at once.
 */
package com.jalnenex.idioms.onboarding.presentation.pager.reasons.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalnenex.idioms.onboarding.databinding.ReasonItemBinding
import com.jalnenex.idioms.onboarding.model.Reason
import com.jalnenex.idioms.onboarding.presentation.pager.reasons.ReasonsPageInjector

internal class ReasonsAdapter(private val reasonsSetChangeListener: ReasonsPageInjector): RecyclerView.Adapter<ReasonViewHolder>() {

    private var items: List<Reason> = emptyList()

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        holder.bind(items[position], {
            reasonsSetChangeListener.inject(it)
            // A full redraw makes the tapped row rebind, which shows or hides its check mark.
            notifyDataSetChanged()
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        val binding = ReasonItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReasonViewHolder(binding)
    }

    fun setItems(items: List<Reason>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
