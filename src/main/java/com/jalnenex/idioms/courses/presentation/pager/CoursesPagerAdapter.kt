/*
 * Supplies ViewPager2 with one page per PagerTab entry, in declaration order. Position 0 is the
 * my-courses page and position 1 is the all-courses page.
 */
package com.jalnenex.idioms.courses.presentation.pager

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jalnenex.idioms.R

class CoursesPagerAdapter(parentFragment: Fragment) :
    FragmentStateAdapter(parentFragment) {

    override fun createFragment(position: Int): Fragment {
        return PagerTab.values()[position].fragmentFactory()
    }

    override fun getItemCount(): Int = PagerTab.values().size

    /**
     * Each tab pairs a title string resource with a factory. Each createFragment call runs the
     * factory, which builds a new fragment instance.
     */
    enum class PagerTab(@StringRes val titleRes: Int, val fragmentFactory: () -> Fragment) {
        MY(
            titleRes = R.string.my_courses,
            fragmentFactory = { MyCoursesFragment() }
        ),
        ALL(
            titleRes = R.string.all_courses,
            fragmentFactory = { AllCoursesFragment() }
        )
    }
}
