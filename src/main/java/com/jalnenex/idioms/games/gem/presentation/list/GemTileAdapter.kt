/*
 * Feeds a list of cell states to gem tile holders through ListAdapter, so DiffUtil works out the
 * changes whenever a new list is submitted. Binding is left entirely to the holder, and a click at
 * a position is forwarded as that cell's state to the listener's inject.
 */
package com.jalnenex.idioms.games.gem.presentation.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.jalnenex.idioms.games.gem.presentation.field.CellState
import com.jalnenex.idioms.games_common.domain.entity.CellStatus
import databinding.GemTileBinding

internal class GemTileAdapter(
    private val actionListener: GemListInjector
) : ListAdapter<CellState, GemTileViewHolder>(GemTileDiffCallback()) {

    override fun onBindViewHolder(holder: GemTileViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GemTileViewHolder {
        return GemTileViewHolder(
            binding = GemTileBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The position must be valid in the current list, or getItem throws.
     */
    fun onItemClick(position: Int) {
        actionListener.inject(getItem(position))
    }

    /**
     * The item id is the hash of the cell's point, which is unique on the board.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).cell.point.hashCode().toLong()
    }

    private class GemTileDiffCallback : DiffUtil.ItemCallback<CellState>() {
        /**
         * Identity here is decided by status: entries with equal status match, and a HIGHLIGHTED
         * entry also matches a SELECTED one, so that change counts as an update rather than a
         * removal and an insertion.
         */
        override fun areItemsTheSame(oldItem: CellState, newItem: CellState): Boolean =
            oldItem.status == newItem.status || (oldItem.status == CellStatus.HIGHLIGHTED &&
                    newItem.status == CellStatus.SELECTED)

        override fun areContentsTheSame(oldItem: CellState, newItem: CellState): Boolean =
            oldItem.cell == newItem.cell
    }
}
