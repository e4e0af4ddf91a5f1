package com.jalnenex.idioms.onboarding.presentation.pager

import androidx.fragment.app.Fragment

import com.jalnenex.idioms.onboarding.presentation.pager.goal.GoalPageFragment
import com.jalnenex.idioms.onboarding.presentation.pager.reasons.ReasonsFragment
import com.jalnenex.idioms.onboarding.presentation.pager.start.ObPageStartFragment
import com.jalnenex.purchase.presentation.PurchaseFragment

import com.jalnenex.idioms.R

/**
 * Declaration order is the page order in both adapters, and NoPurchasePagerAdapter skips PURCHASE
 * wherever it sits.
 */
enum class OnboardingPage(
    private val title: String,
    val resId: Int,
    val fragmentFactory: () -> Fragment,
) {
    START("StartScreen", R.string.ob_next_start, ::ObPageStartFragment),
    REASONS("ReasonsScreen", R.string.ob_next_reasons, ::ReasonsFragment),
    GOALS("GoalsScreen", R.string.ob_next_goals, ::GoalPageFragment),
    PURCHASE("PurchaseScreen", R.string.ob_next_purchase, ::PurchaseFragment);
}
