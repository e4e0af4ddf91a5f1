/*
 * Shared base for the course list pages. It inflates the page layout, sets up a vertical
 * RecyclerView with the item decoration and an adapter whose clicks go to the view model, then
 * lets the subclass connect its LiveData to that adapter. The view model is scoped to the parent
 * fragment, so the pages and the parent share one CoursesViewModel. In onViewCreated the adapter
 * is created before observeCourses runs, so a subclass can use it there.
 */
package com.jalnenex.idioms.courses.presentation.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.courses.model.CourseItem
import com.jalnenex.idioms.courses.presentation.CoursesViewModel
import com.jalnenex.idioms.courses.presentation.pager.list.CellGenerator as CourseItemDecoration
import com.jalnenex.idioms.courses.presentation.pager.list.CourseListAdapter
import com.jalnenex.idioms.courses.presentation.pager.list.CourseListener as OnCourseClickListener
import com.jalnenex.idioms.courses.databinding.FragmentCoursesPageBinding as FragmentCoursesBinding

abstract class BaseCoursesFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    protected lateinit var binding: FragmentCoursesBinding
    protected var adapter: CourseListAdapter? = null
        private set

    /**
     * requireParentFragment throws if this fragment is not hosted inside another fragment.
     */
    protected val viewModel: CoursesViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    abstract val isMyCourses: Boolean

    private val courseListener = object : OnCourseClickListener {
        override fun onCourseClick(course: CourseItem) {
            // isMyCourses tells the view model which tab the tap came from.
            viewModel.onCourseClicked(course, isMyCourses)
        }
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        // A new adapter is built each time the view is created, replacing any earlier one.
        adapter = CourseListAdapter(courseListener)
        recyclerView.addItemDecoration(CourseItemDecoration())
        recyclerView.layoutManager = LinearLayoutManager(
            recyclerView.context, LinearLayoutManager.VERTICAL, false
        )
        recyclerView.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCoursesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView(binding.recyclerCourses)
        observeCourses()
    }

    abstract fun observeCourses()
}
