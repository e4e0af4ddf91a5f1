package model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A reason to learn idioms offered on the onboarding reasons page; [text] is the analytics name;
 * [checked] is flipped by the list as the user ticks it.
 */
data class Reason(
    val id: Int,
    val text: String,
    @DrawableRes val iconRes: Int,
    @StringRes val textRes: Int,
    var checked: Boolean = false,
) {
    /** The same flag as [checked], under the name the onboarding view model uses. */
    var isSelected: Boolean
        get() = checked
        set(value) {
            checked = value
        }
}
