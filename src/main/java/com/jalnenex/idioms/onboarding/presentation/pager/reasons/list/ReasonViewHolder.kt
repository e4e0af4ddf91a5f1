/*
 * Draws one reason row: it loads the icon resource into the image view through Coil, sets the text
 * and shows the check mark only when the reason is checked. A tap flips checked on the given
 * object in place and then calls onClick.
 */
package com.jalnenex.idioms.onboarding.presentation.pager.reasons.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.jalnenex.idioms.onboarding.databinding.ReasonItemBinding
import com.jalnenex.idioms.onboarding.model.Reason

internal class ReasonViewHolder(private val binding: ReasonItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: Reason, onClick: (Reason) -> Unit) {
        with(binding.ivObPageReasonsItem) {
            context.imageLoader.enqueue(
                ImageRequest.Builder(context)
                    .data(item.iconRes)
                    .target(this)
                    .build()
            )
        }
        binding.tvObPageReasonsItem.text = itemView.context.getString(item.textRes)

        binding.ivObPageReasonsItemCheck.visibility = if (item.checked) {
            View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden mark takes up no space in the row.
            View.GONE
        }

        itemView.setOnClickListener {
            item.checked = !item.checked
            onClick.invoke(item)
        }
    }
}
