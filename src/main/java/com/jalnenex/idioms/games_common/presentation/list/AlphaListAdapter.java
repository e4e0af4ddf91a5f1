/*
 * List adapter whose f0 resets a holder's item view to full opacity.
 */
package com.jalnenex.idioms.games_common.presentation.list;

import androidx.recyclerview.widget.RecyclerView;

public class AlphaListAdapter<T> extends BaseListAdapter<T> {

    @Override
    public void f0(RecyclerView.ViewHolder holder) {
        // A null holder or item view is ignored instead of throwing.
        if (holder == null || holder.itemView == null) return;
        holder.itemView.setAlpha(1.0f);
    }

}
