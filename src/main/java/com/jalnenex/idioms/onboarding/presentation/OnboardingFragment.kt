/*
 * Runs a button-driven onboarding pager: swiping is disabled, so the next, back and close buttons
 * and the system back action call the activity-scoped view model, whose page index the fragment
 * observes and applies to the ViewPager2. Each selected page is reported back to the view model
 * through a page-change callback, which also sets the next button's label and the visibility of
 * the back and close buttons. The view model also decides whether next is enabled and what color
 * it has.
 */
package com.jalnenex.idioms.onboarding.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.jalnenex.idioms.onboarding.presentation.pager.NoPurchasePagerAdapter
import com.jalnenex.idioms.onboarding.presentation.pager.OnboardingPage
import com.jalnenex.idioms.onboarding.presentation.pager.ScreenPagerAdapter
import databinding.OnboardingBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import onboarding.OnboardingColors

class OnboardingFragment : OnboardingFragmentBase() {

    private val viewModel by activityViewModels<OnboardingViewModel>()
    private lateinit var binding: OnboardingBinding

    override fun getBackAction(): (() -> Unit)? = { viewModel.goToPreviousPage() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The chosen adapter's item count sets both the view model's page count and the progress
        // bar's range.
        val screenPagerAdapter = if (viewModel.isPurchaseFlowEnabled()) {
            NoPurchasePagerAdapter(this)
        } else {
            ScreenPagerAdapter(this)
        }

        viewModel.setPageCount(screenPagerAdapter.itemCount)
        binding.obViewPager.apply {
            adapter = screenPagerAdapter
            // With user swipes off, pages change only through setCurrentItem in the page index
            // observer.
            isUserInputEnabled = false
            registerOnPageChangeCallback(pageChangeCallback)
            offscreenPageLimit = 1
        }

        // Page 0 hides the progress bar; with five pages the max is 4, so page 2 fills half the
        // bar.
        binding.obProgress.max = screenPagerAdapter.itemCount - 1

        binding.btnObNext.setOnClickListener { viewModel.goToNextPage() }
        binding.btnObBack.setOnClickListener { viewModel.goToPreviousPage() }
        binding.btnObClose.setOnClickListener { viewModel.onCloseClicked() }

        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is a fragment field that outlives the view, so it is removed here and
        // registered again on the new pager in onViewCreated.
        binding.obViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    private fun observeViewModel() {
        viewModel.canProceed.observe(viewLifecycleOwner) {
            binding.btnObNext.isEnabled = it
        }

        viewModel.pageIndex.observe(viewLifecycleOwner) { pageIndex ->
            binding.obViewPager.setCurrentItem(pageIndex, true)
            binding.btnObBack.isEnabled = pageIndex != 0
            binding.obProgress.visibility = if (pageIndex == 0) INVISIBLE else VISIBLE
            binding.obProgress.progress = pageIndex
        }

        viewModel.buttonColor.observe(viewLifecycleOwner) {
            // A null color returns early and leaves the current background in place.
            val colorRes = when (it ?: return@observe) {
                OnboardingViewModel.IndicatorColor.YELLOW -> OnboardingColors.yellow
                OnboardingViewModel.IndicatorColor.GREEN -> OnboardingColors.green
                OnboardingViewModel.IndicatorColor.GREY -> OnboardingColors.grey
            }

            binding.btnObNext.setBackgroundColor(ContextCompat.getColor(requireContext(), colorRes))
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.selectPage(position)

            setBtnText(position)

            // Back is hidden on the first and the last page, close is shown only on the last one
            val lastIndex = (binding.obViewPager.adapter?.itemCount ?: 0) - 1
            val onLastPage = position == lastIndex
            binding.btnObBack.visibility = if (position == lastIndex || position == 0) GONE else VISIBLE
            binding.btnObClose.visibility = if (onLastPage) VISIBLE else GONE
        }
    }

    private fun setBtnText(position: Int) {
        // Indexes OnboardingPage by pager position, so the adapter's page order must match the
        // enum's declaration order and position must fall within it.
        if (OnboardingPage.values()[position] == OnboardingPage.PURCHASE) {
            // The purchase page's label comes from the view model's title flow, collected in the
            // fragment's lifecycle scope and updating the button on each emission.
            viewModel.titleFlow.onEach { binding.btnObNext.text = it }.launchIn(lifecycleScope)
        } else {
            binding.btnObNext.text = getString(OnboardingPage.values()[position].stringResId)
        }
    }
}

// The view model's page state, read through its public accessors.
private val OnboardingViewModel.canProceed get() = canProceedLiveData
private val OnboardingViewModel.pageIndex get() = currentPageIndex
private val OnboardingViewModel.buttonColor get() = buttonColorValue
private val OnboardingViewModel.titleFlow get() = titleStateFlow
