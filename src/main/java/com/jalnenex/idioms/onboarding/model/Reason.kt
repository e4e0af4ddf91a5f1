package com.jalnenex.idioms.onboarding.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A reason to learn idioms offered on the reasons page; [text] is the analytics name; [checked] is
 * flipped by the list as the user ticks it.
 */
data class Reason(
    val id: Int,
    val text: String,
    @DrawableRes val iconRes: Int,
    @StringRes val textRes: Int,
    var checked: Boolean = false,
)
