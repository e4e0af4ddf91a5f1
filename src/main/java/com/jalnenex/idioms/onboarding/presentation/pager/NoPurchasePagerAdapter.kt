/*
 * Supplies ViewPager2 with every onboarding page except PURCHASE, building each page's fragment
 * through its factory.
 */
package com.jalnenex.idioms.onboarding.presentation.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class NoPurchasePagerAdapter(
        parentFragment: Fragment
) : FragmentStateAdapter(parentFragment) {

    override fun getItemCount(): Int {
        return OnboardingPage.values().size - 1
    }

    override fun createFragment(position: Int): Fragment {
        // Filtering keeps enum order, so positions 0 to 2 give START, REASONS and GOALS.
        return OnboardingPage.values()
            .filterNot { it == OnboardingPage.PURCHASE }[position].fragmentFactory()
    }
}
