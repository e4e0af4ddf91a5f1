/*
 * Shows the onboarding start page, whose Lottie view is played through playRepeatable once the
 * fragment reaches the started state. The layout is inflated by BaseFragment, and the binding is
 * bound to that view, so it works only while the view exists.
 */
package com.jalnenex.idioms.onboarding.presentation.pager.start

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jalnenex.idioms.common.BaseFragment
import com.jalnenex.idioms.common.utils.playRepeatable
import com.jalnenex.idioms.R
import com.jalnenex.idioms.onboarding.databinding.FragmentOnboardingPageStartBinding
import kotlinx.coroutines.InternalCoroutinesApi

class ObPageStartFragment : BaseFragment(R.layout.fragment_onboarding_page_start) {

    /**
     * requireView throws when there is no view yet, so the binding must not be read before
     * onViewCreated.
     */
    private val binding: FragmentOnboardingPageStartBinding by viewBinding { fragment: Fragment ->
        FragmentOnboardingPageStartBinding.bind(fragment.requireView())
    }

    @OptIn(InternalCoroutinesApi::class)
    private fun setupLottieAnimation() {
        // launchWhenStarted suspends the block until the lifecycle is at least STARTED, so the
        // animation does not begin while the page is not yet started.
        lifecycleScope.launchWhenStarted {
            binding.lvObPageStart.playRepeatable(116, 186)
        }
    }

    /** Back is handled by the onboarding screen that holds the pages. */
    override fun getBackAction(): (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the view, which the binding needs, is already in place.
        setupLottieAnimation()
    }
}
