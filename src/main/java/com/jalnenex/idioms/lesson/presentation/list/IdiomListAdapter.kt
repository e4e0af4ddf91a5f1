/*
 * Keeps its own copy of the idiom list and shows it in a RecyclerView, giving every
 * IdiomViewHolder the same LessonListListener and binding rows by position.
 */
package com.jalnenex.idioms.lesson.presentation.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.courses.model.IdiomItem
import com.jalnenex.idioms.lesson.databinding.IdiomItemBinding

class IdiomListAdapter(
    private val idiomListener: LessonListListener
) : RecyclerView.Adapter<IdiomViewHolder>() {

    private val idioms: MutableList<IdiomItem> = ArrayList()

    override fun onBindViewHolder(holder: IdiomViewHolder, position: Int) {
        holder.bind(idioms[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IdiomViewHolder {
        val binding = IdiomItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IdiomViewHolder(binding, idiomListener)
    }

    /**
     * addAll copies the elements into the adapter's list, so later edits to the caller's list
     * don't show up. The full-data notify then redraws every row.
     */
    fun setIdioms(idioms: List<IdiomItem>) {
        this.idioms.clear()
        this.idioms.addAll(idioms)
        notifyDataSetChanged()
    }

    override fun getItemCount() = idioms.size

}
