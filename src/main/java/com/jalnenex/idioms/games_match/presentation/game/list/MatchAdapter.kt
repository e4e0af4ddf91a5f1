/*
 * Shows Block lists as IdiomViewHolder cards through ListAdapter, which diffs each submitted list
 * against the previous one. Identity is the selection key and content is full equality. So a
 * status change rebinds the same card, and a key filtered out of the list becomes a removal.
 */
package com.jalnenex.idioms.games_match.presentation.game.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.jalnenex.idioms.games_match.domain.entity.Block
import com.jalnenex.idioms.ui.binding.ItemMatchBinding

class MatchAdapter(
    private val itemClickListener: MatchGameListFragmentComponent
) : ListAdapter<Block, IdiomViewHolder>(DiffCallback()) {

    override fun onBindViewHolder(holder: IdiomViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IdiomViewHolder {
        val binding = ItemMatchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IdiomViewHolder(binding, itemClickListener)
    }

    /**
     * Because identity uses the key rather than the id, the two halves of a pair are tracked as
     * separate cards.
     */
    private class DiffCallback : DiffUtil.ItemCallback<Block>() {
        override fun areContentsTheSame(oldItem: Block, newItem: Block): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: Block, newItem: Block): Boolean {
            return oldItem.selection.key == newItem.selection.key
        }
    }

}
