package com.jalnenex.idioms.courses.presentation.pager

class AllCoursesFragment : BaseCoursesFragment() {

    override val isMyCourses: Boolean = false

    override fun observeCourses() {
        // A null value (failed load) leaves the list as it is.
        viewModel.allCourses.observe(viewLifecycleOwner) {
            if (it != null) adapter?.submitList(it)
        }
    }
}
