package model

import androidx.annotation.StringRes

/**
 * A daily goal offered on the onboarding goals page: [count] idioms a day, titled by [title];
 * [name] is the analytics name; [selected] is flipped by the list as the user picks a goal.
 */
data class Goal(
    val id: Int,
    val name: String?,
    @StringRes val title: Int,
    val count: Int,
    var selected: Boolean = false,
) {
    /** The same flag as [selected], under the name the onboarding view model uses. */
    @set:JvmName("setIsSelected")
    var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }
}
