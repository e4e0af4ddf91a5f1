/*
 * Shows a list of CourseItem values in a RecyclerView. Each row is inflated from ItemCourseBinding
 * into a CourseViewHolder and bound with its item and the one click listener shared by all rows.
 * ListAdapter diffs each submitted list against the previous one using the callback below.
 */
package com.jalnenex.idioms.courses.presentation.pager.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.courses.model.CourseItem
import com.jalnenex.idioms.courses.databinding.ItemCourseBinding
import com.jalnenex.idioms.courses.presentation.pager.list.CourseListener as AdExtra

class CourseListAdapter(
    private val courseClickListener: AdExtra,
) : ListAdapter<CourseItem, CourseViewHolder>(CourseDiffCallback()) {

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        holder.bind(getItem(position), courseClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ItemCourseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CourseViewHolder(binding)
    }

    private class CourseDiffCallback : DiffUtil.ItemCallback<CourseItem>() {
        override fun areItemsTheSame(oldItem: CourseItem, newItem: CourseItem): Boolean {
            // Matching ids mean the same row, so a changed course is updated in place rather than
            // removed and reinserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CourseItem, newItem: CourseItem): Boolean {
            // Uses CourseItem.equals, so any field it compares triggers a rebind when changed.
            return oldItem == newItem
        }

    }

}
