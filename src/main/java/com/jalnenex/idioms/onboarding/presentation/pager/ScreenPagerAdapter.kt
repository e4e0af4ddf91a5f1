/*
 * Supplies ViewPager2 with every onboarding page, PURCHASE included, one position per enum entry,
 * each fragment created by that entry's factory.
 */
package com.jalnenex.idioms.onboarding.presentation.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ScreenPagerAdapter(
    parentFragment: Fragment
) : FragmentStateAdapter(parentFragment) {

    override fun getItemCount(): Int {
        return OnboardingPage.values().size
    }

    override fun createFragment(position: Int): Fragment {
        return OnboardingPage.values()[position].fragmentFactory()
    }
}
