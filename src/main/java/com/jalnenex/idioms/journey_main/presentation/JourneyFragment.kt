/*
 * Shows journey rows in a bottom-up list over a background image that scrolls in parallax. Once
 * the view exists, the background is scrolled down by the image height, then the view model's
 * journeys flow is collected while the view is started. Each emission re-attaches the adapter and
 * a fresh layout manager and replaces the scroll listener. It then jumps to the first row that
 * still has an unpassed item. The listener moves the background by the list's scroll, scaled by a
 * ratio cached on first use.
 */
package com.jalnenex.idioms.journey_main.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.courses.model.JourneyItem
import com.jalnenex.idioms.courses_common.domain.enities.JourneyState
import com.jalnenex.idioms.R
import app.screen.binding.JourneyListBinding as FragmentJourneyBinding
import com.jalnenex.idioms.journey_main.presentation.list.JourneyListAdapter
import extensions.lazyNone
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class JourneyFragment : BaseJourneyFragment(R.layout.fragment_journey) {
    private val binding by viewBinding { fragment: Fragment ->
        FragmentJourneyBinding.bind(fragment.requireView())
    }
    private val viewModel by viewModels<JourneyViewModel>()
    /**
     * Built lazily so the click callback binds to the view model on first access.
     */
    private val adapter by lazyNone { JourneyListAdapter(viewModel::onItemClick) }
    private var scrollRatio: Float = -1f

    // Ratio between the background scroll and the list scroll, computed once
    private fun computeScrollRatio(): Float {
        // The value -1 marks the ratio as not yet computed, so it is worked out at the first
        // scroll, once the list has a measured range. With an image height of 1000, a scroll range
        // of 3000 and a separator dimension of 10 (doubled to 20), the ratio is 1000 / 9020, about
        // 0.111.
        if (scrollRatio == -1f) {
            val imageHeight = binding.image.height
            val listContentHeight = binding.rvJourneys.computeVerticalScrollRange().toFloat()
            val separatorHeight = resources.getDimensionPixelSize(R.dimen.journey_separator_height) * 2
            scrollRatio = imageHeight / (listContentHeight * 3 + separatorHeight)
        }
        return scrollRatio
    }

    private fun bindViewModel() {
        // Collection starts only while the view's lifecycle is at least started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.journeys.onEach { showJourneys(it) }.launchIn(this)
        }
    }

    private fun showJourneys(journeys: List<List<JourneyItem>>) {
        binding.rvJourneys.adapter = adapter
        // Reverse layout puts position 0 at the bottom, so the list fills upward.
        binding.rvJourneys.layoutManager = LinearLayoutManager(binding.rvJourneys.context, RecyclerView.VERTICAL, true)
        adapter.setItems(journeys)

        // One parallax listener at a time: each emission would otherwise add another one.
        binding.rvJourneys.clearOnScrollListeners()
        binding.rvJourneys.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The horizontal offset passes through unchanged; the vertical one is scaled and
                // truncated, so dy 90 at a ratio of about 0.111 moves the background by 9.
                binding.scroll.scrollBy(
                    dx * 1,
                    (dy * computeScrollRatio()).toInt()
                )
            }
        })

        binding.rvJourneys.layoutManager?.let { layoutManager ->
            val index = journeys.indexOfFirst { rowItems ->
                rowItems.any { it.state != JourneyState.PASSED }
            }
            layoutManager.scrollToPosition(index)
        }
    }

    override fun onDestroyView() {
        // showJourneys creates a new layout manager on every emission, so the old one is detached
        // along with the view.
        binding.rvJourneys.layoutManager = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onResume()
        // Posted so it runs after layout, when the image height is known.
        binding.scroll.post { binding.scroll.scrollTo(0, binding.image.height) }
        bindViewModel()
    }
}

/** The journey list under the name this screen uses. */
private val FragmentJourneyBinding.rvJourneys get() = list
