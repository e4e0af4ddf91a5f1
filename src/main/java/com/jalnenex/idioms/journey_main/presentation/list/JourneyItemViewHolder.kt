/*
 * Builds one list row by inflating a progress cell for each journey into the row's container,
 * giving each cell an equal share of the row. bindItems clears the container, then for each item
 * sets the cell's lock icon, progress bar, picture, title and click callback before adding it. A
 * locked journey shows its icon, a dimmed picture and a locked progress bar.
 */
package com.jalnenex.idioms.journey_main.presentation.list

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.jalnenex.idioms.courses_common.domain.enities.JourneyState
import app.screen.binding.ContainerBinding
import app.screen.binding.JourneyProgressBinding
import app.courses.model.JourneyItem
import com.jalnenex.idioms.R
import coil.transform.CircleCropTransformation as ImageTransformation
import java.io.File

class JourneyItemViewHolder(
    private val binding: ContainerBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindItems(
        items: List<JourneyItem>,
        onItemClick: (JourneyItem) -> Unit
    ) {
        // Recycled holders still contain the previous row's cells, so without this the new cells
        // would be added after the old ones.
        binding.root.removeAllViews()
        items.forEach { item ->
            val isLocked = item.state == JourneyState.LOCKED
            // attachToParent is false because addView below attaches the cell with its own layout
            // params.
            val itemJourneyBinding = JourneyProgressBinding.inflate(
                LayoutInflater.from(itemView.context),
                binding.root,
                false
            )

            itemJourneyBinding.iconView.isVisible = isLocked
            // Color.parseColor throws IllegalArgumentException if item.color is not a parseable
            // color string.
            itemJourneyBinding.progressView.bind(
                item.result,
                Color.parseColor(item.color),
                isLocked
            )

            with(itemJourneyBinding) {
                // The picture is loaded from a local file path, and the same placeholder shows
                // while loading and when the file cannot be decoded.
                imageView.load(File(item.picture)) {
                    placeholder(R.drawable.journey_placeholder)
                    error(R.drawable.journey_placeholder)
                    transformations(ImageTransformation())
                }
                imageView.alpha = if (isLocked) 0.6f else 1f
                titleView.text = item.title
                root.setOnClickListener {
                    onItemClick(item)
                }
            }

            // Width 0 with weight 1 makes the cells share the row equally, so a row of three items
            // gives each cell a third.
            val params = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.weight = 1F
            params.gravity = Gravity.CENTER
            binding.root.addView(itemJourneyBinding.root, params)
        }
    }
}
