/*
 * Shows a special offer screen whose buttons forward clicks to the view model, while view model
 * flows fill a price line, a countdown text and a horizontal paged list of idiom categories. The
 * view model's timer is resumed in onResume and paused in onPause, so those two callbacks bracket
 * it. The price text and the list are each set from the first usable emission only.
 */
package com.jalnenex.idioms.presentation.offer

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jalnenex.idioms.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentOfferBinding
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import model.IdiomCategory
import offers.OffersAdapter
import offers.OffersDecoration

@AndroidEntryPoint
class SpecialOfferFragment : HiltSpecialOfferFragment(R.layout.fragment_offer) {

    private val binding: FragmentOfferBinding by viewBinding(FragmentOfferBinding::bind)
    private val viewModel: SpecialOfferViewModel by viewModels()

    /**
     * Stays null until the first non-empty item list arrives and setupRecyclerView creates it.
     */
    private var adapter: OffersAdapter? = null

    override fun onResume() {
        super.onResume()

        viewModel.resumeTimer()
    }

    override fun onPause() {
        super.onPause()

        viewModel.pauseTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener { viewModel.onCloseClick() }
        binding.restoreButton.setOnClickListener { viewModel.onRestoreClick() }
        binding.continueButton.setOnClickListener { viewModel.onContinueClick() }

        // first() ends collection after the first non-null product, so later price changes never
        // update the text.
        lifecycleScope.launch {
            val productInfo = viewModel.getProductFlow()
                .filterNotNull()
                .first()

            binding.productInfoText.text = getString(R.string.offer_purchase_info, productInfo.price)
        }

        // launchWhenStarted suspends this block while the lifecycle is below STARTED, and
        // launchIn(this) keeps the timer collector inside that block's scope.
        lifecycleScope.launchWhenStarted {
            viewModel.getTimerFlow()
                .onEach { binding.timerText.text = it }
                .launchIn(this)
        }

        // Empty lists are skipped, so the list gets no adapter or layout manager until some item
        // exists.
        lifecycleScope.launch {
            // Wait for the first non-empty list of offer items
            val items = viewModel.getItemsFlow()
                .filter { it.isNotEmpty() }
                .first()

            val context = view.context
            val recyclerView = binding.offerList

            setupRecyclerView(context, recyclerView, items)
        }
    }

    private fun setupRecyclerView(context: Context, view: RecyclerView, list: List<IdiomCategory>) {
        adapter = OffersAdapter()
        view.adapter = adapter

        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        view.layoutManager = layoutManager

        // Makes every fling settle on exactly one item, giving page-by-page scrolling.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(view)

        val decoration = OffersDecoration()
        view.addItemDecoration(decoration)

        adapter?.submitList(list)
    }
}
