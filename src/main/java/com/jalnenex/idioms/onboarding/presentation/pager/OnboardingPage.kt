/*
 * Lists the onboarding pages in display order. Each page is paired with an image resource and a
 * constructor reference, which the pager adapters call to build a fresh fragment for each
 * position.
 */
package com.jalnenex.idioms.onboarding.presentation.pager

import androidx.fragment.app.Fragment

import com.jalnenex.idioms.onboarding.presentation.pager.goal.GoalPageFragment
import com.jalnenex.idioms.onboarding.presentation.pager.reasons.ReasonsFragment
import com.jalnenex.idioms.onboarding.presentation.pager.start.ObPageStartFragment
import com.jalnenex.purchase.presentation.PurchaseFragment

import res.PageImages

/**
 * Declaration order is the pager order, because both adapters index values() directly; reordering
 * entries moves pages.
 */
enum class OnboardingPage(
    private val title: String,
    val resId: Int,
    val fragmentFactory: () -> Fragment,
) {
    START("StartScreen", PageImages.start, ::ObPageStartFragment),
    REASONS("ReasonsScreen", PageImages.reasons, ::ReasonsFragment),
    GOALS("GoalsScreen", PageImages.goals, ::GoalPageFragment),
    PURCHASE("PurchaseScreen", PageImages.purchase, ::PurchaseFragment);

    /** The Next-button label of the page (a string resource). */
    val stringResId: Int get() = resId
}
