package onboarding

import com.jalnenex.idioms.R

/** The onboarding Next button's background colours (colour resources). */
object OnboardingColors {
    val yellow = R.color.ob_button_yellow
    val green = R.color.ob_button_green
    val grey = R.color.ob_button_grey
}
