/*
 * Shows the subscription products in a horizontal list and forwards user actions to
 * CoursesUnlockViewModel. onCreateView inflates the binding, and onViewCreated then sets up the
 * list, the buttons and the observers. The courses LiveData feeds the adapter, and each
 * continueFlow emission scrolls the list back to the start page.
 */
package com.jalnenex.idioms.unlock.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnenex.idioms.unlock.presentation.list.ProductListAdapter
import com.jalnenex.idioms.unlock.presentation.list.SpacingDecoration
import extensions.lazyNone
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.jalnenex.idioms.unlock.databinding.CoursesUnlockBinding
import com.jalnenex.idioms.unlock.domain.model.UnlockConstants

class CoursesUnlockFragment : CoursesUnlockFragmentBase() {

    private lateinit var binding: CoursesUnlockBinding

    private val viewModel by viewModels<CoursesUnlockViewModel>()
    /**
     * Built once on first use; tapping an item passes it to the view model as the selected
     * product.
     */
    private val adapter by lazyNone { ProductListAdapter { viewModel.selectProduct(it) } }

    private fun observeViewModel() {
        viewModel.courses.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // Collected in the fragment's lifecycleScope, so collection lasts until the fragment
        // itself is destroyed rather than only its view.
        viewModel.continueFlow.onEach { setPage(UnlockConstants.START_PAGE) }.launchIn(lifecycleScope)
    }

    /**
     * Brings the subscription at this position into view, so the user sees the choice to make.
     */
    private fun setPage(page: Int) {
        binding.rvSubscriptions.smoothScrollToPosition(page)
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) = with(recyclerView) {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The qualified this is needed because inside with(recyclerView) a plain adapter would
        // mean the RecyclerView's own property.
        adapter = this@CoursesUnlockFragment.adapter
        addItemDecoration(SpacingDecoration())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is assigned in onCreateView, which runs before this; reading the lateinit field
        // earlier would throw.
        setupRecyclerView(binding.rvSubscriptions)

        binding.btnContinue.setOnClickListener { viewModel.onContinueClick() }
        binding.btnClose.setOnClickListener { viewModel.onCloseClick() }

        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = CoursesUnlockBinding.inflate(inflater, container, false)
        return binding.root
    }
}
