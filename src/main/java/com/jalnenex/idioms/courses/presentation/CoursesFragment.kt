/*
 * Shows the courses screen as a ViewPager2 of pages joined to tabs that use a custom layout.
 * onCreateView inflates the binding first, and onViewCreated then builds the tabs and calls the
 * view model's onResume. The ALL tab observes the view model's new-course count and shows it as a
 * badge.
 */
package com.jalnenex.idioms.courses.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.jalnenex.idioms.courses.presentation.pager.CoursesPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalnenex.idioms.R
import com.jalnenex.idioms.courses.databinding.CourseTabBinding
import com.jalnenex.idioms.courses.databinding.FragmentCoursesBinding

class CoursesFragment : CoursesHiltFragment() {

    private val viewModel: CoursesViewModel by viewModels()

    /**
     * Assigned in onCreateView; reading it earlier throws, so setupTabs works only once the view
     * exists.
     */
    private lateinit var binding: FragmentCoursesBinding

    /**
     * The tab layout is inflated without a parent, so its layout params are set by hand below.
     */
    @SuppressLint("InflateParams")
    private fun setupTabs(pager: ViewPager2, layout: TabLayout) {
        pager.adapter = CoursesPagerAdapter(this@CoursesFragment)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        TabLayoutMediator(layout, pager, object : TabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                // The tab position is used as an index into the PagerTab values, so each page
                // position needs a matching entry.
                val currentTab = CoursesPagerAdapter.PagerTab.values()[position]
                val tabBinding = CourseTabBinding.bind(LayoutInflater.from(layout.context)
                    .inflate(R.layout.view_course_tab, null))
                tabBinding.root.layoutParams = params
                tabBinding.title.text = getString(currentTab.titleRes)
                if (currentTab == CoursesPagerAdapter.PagerTab.ALL) {
                    // The observer is bound to the view lifecycle and removed when the view is
                    // destroyed; a count of 0 hides the badge, and 3 shows "3".
                    viewModel.newCoursesCount.observe(viewLifecycleOwner, object : Observer<Int> {
                        override fun onChanged(count: Int) {
                            tabBinding.badge.visibility = if (count > 0) View.VISIBLE else View.GONE
                            tabBinding.badge.text = count.toString()
                        }
                    })
                }
                tab.customView = tabBinding.root
            }
        })
            .attach()
        // Moves the pager to the selected tab's position; a null tab is ignored.
        layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    pager.currentItem = tab.position
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs(binding.viewPager, binding.tabLayout)
        // Called once per view creation, after the tabs and the badge observer are in place, not
        // on every fragment resume.
        viewModel.onResume()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The fragment's container attaches the root itself, so the binding must not attach it.
        binding = FragmentCoursesBinding.inflate(inflater, container, false)
        return binding.root
    }

}
