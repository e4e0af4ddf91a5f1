/*
 * Shows the user's last-opened courses and toggles an empty-state view. The list is submitted in
 * both cases, and the empty view shows only when the list has no items.
 */
package com.jalnenex.idioms.courses.presentation.pager

import android.view.View

class MyCoursesFragment : BaseCoursesFragment() {

    override val isMyCourses: Boolean = true

    override fun observeCourses() {
        viewModel.myCourses.observe(viewLifecycleOwner) {
            // A null value means loading returned nothing, so the list currently shown is kept.
            if (it == null) return@observe

            if (it.isNotEmpty()) {
                binding.emptyCourses.visibility = View.GONE
                adapter?.submitList(it)
            } else {
                binding.emptyCourses.visibility = View.VISIBLE
                adapter?.submitList(it)
            }
        }
    }
}
